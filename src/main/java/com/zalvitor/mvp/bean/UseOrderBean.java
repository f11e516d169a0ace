/*
 * Declares an empty serializable type with no fields or methods.
 */
package com.zalvitor.mvp.bean;

import java.io.Serializable;

public class UseOrderBean implements Serializable {
}
