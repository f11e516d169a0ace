/*
 * Response envelope whose data payload is a plain String.
 */
package com.zalvitor.mvp.base;

public class BaseStringBean extends BaseBean<String>{
}
