/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.brasarex.veryhttp.mvc.module.bean;

public class CancelOrder_Bean {
}
