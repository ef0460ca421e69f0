package com.naver.vapp.model.store;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;

public class ProductTest {
    private static Product product() {
        Product product = new Product();
        product.setProductId("p-1");
        product.setTitle("title");
        product.setDescription("description");
        return product;
    }

    // Two separately built products that equals calls equal fall into one slot of a hash set.
    @Test
    public void equalProductsHashAlike() {
        Product a = product();
        Product b = product();
        assertEquals(a, b);
        assertEquals(1, new HashSet<>(Arrays.asList(a, b)).size());
    }
}
