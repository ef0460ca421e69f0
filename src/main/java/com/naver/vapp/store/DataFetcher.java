package com.naver.vapp.store;

/**
 * Empty abstract base type, shown here with no members.
 */
public abstract class DataFetcher {
}
