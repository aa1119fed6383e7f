/*
 * Has no fields, so only its type signals an unread-label update.
 */
package com.drabevo.jcairlines.model.event;

public class UpdateUnreadLabelEvent
{
}
