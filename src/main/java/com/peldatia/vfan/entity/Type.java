package com.peldatia.vfan.entity;

/**
 * Kind of channel a post is written in: a plain channel or a CHANNEL+ (paid) channel.
 */
public enum Type {
    CHANNEL,
    CHANNEL_PLUS
}
