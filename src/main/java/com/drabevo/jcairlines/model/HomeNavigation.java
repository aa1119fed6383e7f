/*
 * Both fields are public and mutable, and the constructor is the only code here that sets them.
 */
package com.drabevo.jcairlines.model;

/**
 * One home menu item: its icon (a drawable id) and its title.
 */
public class HomeNavigation
{
    public int image;
    public String name;

    public HomeNavigation( int image, String name )
    {
        this.image = image;
        this.name = name;
    }
}
