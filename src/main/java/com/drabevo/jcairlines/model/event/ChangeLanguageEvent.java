package com.drabevo.jcairlines.model.event;

/**
 * @ClassName ChangeLanguageEvent
 */
public class ChangeLanguageEvent
{
}
