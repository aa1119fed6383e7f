/*
 * Empty Serializable base type that adds no fields or behaviour to its subclasses.
 */
package com.drabevo.jcairlines.model;

import java.io.Serializable;

public class BaseInfo implements Serializable
{
}
