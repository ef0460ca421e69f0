package tv.vlive.ui.model;

public class MyChannelModel {
}
