package com.rennetec.library;

import java.io.Serializable;

/**
 * The offer an event belongs to; events only keep and hand it on.
 */
public class Offer implements Serializable {
}
