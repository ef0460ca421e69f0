package com.naver.vapp.vstore.common.model.search;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;

/** Loading more search results: a page whose section has no product list leaves the shown list as it was. */
public class VStoreSearchSectionModelTest {
    @Test
    public void sectionWithoutProductsAddsNothing() {
        VStoreSearchSectionModel shown = new VStoreSearchSectionModel();
        shown.products = new ArrayList<>(Collections.singletonList(new VStoreSearchProductModel()));

        shown.addSection(new VStoreSearchSectionModel());

        assertEquals(1, shown.getItemCount());
    }
}
