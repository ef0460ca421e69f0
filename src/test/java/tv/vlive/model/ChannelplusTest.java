/*
 * Parses a Channelplus with Gson and checks that each panel's template string becomes its enum
 * constant.
 */
package tv.vlive.model;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

public class ChannelplusTest {
    // Gson reads a panel's template from the wire string the server sends.
    @Test
    public void gsonReadsPanelTemplateFromWireString() {
        Channelplus plus = new Gson().fromJson(
                "{\"channelSeq\":7,\"panels\":[{\"template\":\"CHANNEL_PLUS_TICKET\"},{\"template\":\"TICKET_INFO_LIST\"},{\"template\":\"OTHER\"}]}",
                Channelplus.class);
        assertEquals(Channelplus.Panel.Template.ChannelPlusTicket, plus.panels.get(0).template);
        assertEquals(Channelplus.Panel.Template.TicketInfoList, plus.panels.get(1).template);
        // OTHER matches no constant, yet it is read as Unknown rather than left null.
        assertEquals(Channelplus.Panel.Template.Unknown, plus.panels.get(2).template);
    }
}
