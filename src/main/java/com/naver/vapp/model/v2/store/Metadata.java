package com.naver.vapp.model.v2.store;

/**
 * Paging metadata with the total count and the type of results.
 */
public class Metadata {
    public int totalCount;
    public String resultsType;

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("{ totalCount: ");
        b.append(totalCount);

        b.append(", ");
        b.append("resultsType: ");
        b.append(resultsType);
        b.append(" }");
        return b.toString();
    }
}
