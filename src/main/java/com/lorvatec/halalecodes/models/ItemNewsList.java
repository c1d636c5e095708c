package com.lorvatec.halalecodes.models;

/**
 * Held by AdapterNewsECode, which calls nothing on it.
 */
public class ItemNewsList {
}
