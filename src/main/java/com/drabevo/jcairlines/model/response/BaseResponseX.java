package com.drabevo.jcairlines.model.response;

/**
 * @ClassName BaseResponseX
 */
public class BaseResponseX extends BaseResponse
{
}
