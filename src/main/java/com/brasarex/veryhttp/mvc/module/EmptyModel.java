package com.brasarex.veryhttp.mvc.module;

/**
 * The data of a response whose content the app does not read.
 */
public class EmptyModel {
}
