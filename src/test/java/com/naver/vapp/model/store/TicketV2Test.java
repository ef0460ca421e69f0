package com.naver.vapp.model.store;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;

public class TicketV2Test {
    private static TicketV2 ticket(String thumbUrl) {
        TicketV2 ticket = new TicketV2();
        ticket.setTicketId("t-1");
        ticket.setTitle("title");
        ticket.setDescription("description");
        ticket.setThumbUrl(thumbUrl);
        return ticket;
    }

    // A thumbnail is not compared by equals, so it must not split equal tickets in a hash set.
    @Test
    public void equalTicketsHashAlike() {
        TicketV2 a = ticket("a.jpg");
        TicketV2 b = ticket("b.jpg");
        assertEquals(a, b);
        assertEquals(1, new HashSet<>(Arrays.asList(a, b)).size());
    }
}
