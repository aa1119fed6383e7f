package com.drabevo.jcairlines.model.event;

/**
 * @ClassName LoginEvent
 */
public class LoginEvent
{
}
