package com.sollaza.sdk;

/**
 * A product that a product query found; only listeners name this type.
 */
public class ProductQueryResult {
}
