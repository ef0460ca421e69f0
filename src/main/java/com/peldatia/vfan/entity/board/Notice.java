package com.peldatia.vfan.entity.board;

/**
 * Empty type with no fields or behavior.
 */
public class Notice {
}
