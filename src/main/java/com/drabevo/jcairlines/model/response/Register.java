package com.drabevo.jcairlines.model.response;

import java.io.Serializable;

/**
 * Only the inherited transactionStatus is read from this reply.
 */
public class Register extends BaseResponse  implements Serializable {
}
