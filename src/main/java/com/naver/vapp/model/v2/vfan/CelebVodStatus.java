package com.naver.vapp.model.v2.vfan;

import com.naver.vapp.model.common.XmlModel;
import com.naver.vapp.utils.XmlUtil;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class CelebVodStatus extends XmlModel {

    public static class VideoStatus {
        public String id;
        public String videoId;
        public String name;
        public float percent;
        public boolean isMaster;
        public boolean isComplated;
        public boolean isError;
    }

    public String serviceId;
    public List<VideoStatus> videoStatuses;
    public String videoMasterId;
    public int masterVideoIndex;
    public float playtime;
    public int width;
    public int height;


    public CelebVodStatus(String xml) throws Exception {

        DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
        try {
            // Rejecting any DOCTYPE keeps the parser from resolving external entities or expanding
            // entity definitions in the server XML; parsers that lack this feature still parse,
            // just without the guard.
            builderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException ignored) {
            // the parser does not support this feature
        }
        DocumentBuilder builder = builderFactory.newDocumentBuilder();
        InputSource inputSource = new InputSource();
        inputSource.setCharacterStream(new StringReader(xml));
        Document doc = builder.parse(inputSource);

        // Only the first videoStatusData element is read; if none exists the node is null and
        // loadXml fails on its first attribute lookup.
        Node videoStatusData = XmlUtil.findFirstElement(doc, "videoStatusData");
        loadXml(videoStatusData);
    }

    /**
     * Every attribute read here is required: a missing one makes getNamedItem return null and the
     * call throws. Boolean.valueOf yields false for anything but a case-insensitive "true".
     */
    private VideoStatus loadVideoStatus(Node node) {
        VideoStatus videoStatus = new VideoStatus();
        videoStatus.videoId = node.getAttributes().getNamedItem("videoId").getNodeValue();
        videoStatus.isMaster = Boolean.valueOf(node.getAttributes().getNamedItem("isMaster").getNodeValue());
        for (int index = 0; index < node.getChildNodes().getLength(); index++) {
            Node child = node.getChildNodes().item(index);
            // If several encodingInfo children exist, the last one's values win.
            if (child.getNodeName().equalsIgnoreCase("encodingInfo")) {
                videoStatus.id = child.getAttributes().getNamedItem("id").getNodeValue();
                videoStatus.name = child.getAttributes().getNamedItem("name").getNodeValue();
                videoStatus.percent = Float.valueOf(child.getAttributes().getNamedItem("percent").getNodeValue());
                videoStatus.isComplated = Boolean.valueOf(child.getAttributes().getNamedItem("isComplated").getNodeValue());
                videoStatus.isError = Boolean.valueOf(child.getAttributes().getNamedItem("isError").getNodeValue());
            }
        }
        return videoStatus;
    }

    private void loadVideoStatusList(Node node) {
        List<VideoStatus> videoStatuses = new ArrayList<>();
        for (int i = 0; i < node.getChildNodes().getLength(); i++) {
            Node child = node.getChildNodes().item(i);
            if (child.getNodeName().equalsIgnoreCase("videoStatus")) {
                VideoStatus videoStatus = loadVideoStatus(child);
                if (videoStatus.isMaster) {
                    // This is the position of this entry in videoStatuses, not the child index
                    // inside videoStatusList.
                    masterVideoIndex = videoStatuses.size();
                }
                videoStatuses.add(videoStatus);
            }
        }
        this.videoStatuses = videoStatuses;
    }

    /**
     * Reads serviceId, videoMasterId and the source and videoStatusList children of the given
     * node. Fields whose elements are absent keep their previous values, except masterVideoIndex,
     * which falls back to 0.
     */
    @Override
    public void loadXml(Node node) throws Exception {
        serviceId = node.getAttributes().getNamedItem("serviceId").getNodeValue();
        videoMasterId = node.getAttributes().getNamedItem("videoMasterId").getNodeValue();
        // Reset first so that a list with no master leaves index 0, not a value from an earlier
        // load.
        masterVideoIndex = 0;
        for (int i = 0; i < node.getChildNodes().getLength(); i++) {
            Node child = node.getChildNodes().item(i);
            if (child.getNodeName().equalsIgnoreCase("source")) {
                playtime = Float.valueOf(child.getAttributes().getNamedItem("playtime").getNodeValue());
                width = Integer.valueOf(child.getAttributes().getNamedItem("width").getNodeValue());
                height = Integer.valueOf(child.getAttributes().getNamedItem("height").getNodeValue());
            } else if (child.getNodeName().equalsIgnoreCase("videoStatusList")) {
                loadVideoStatusList(child);
            }
        }
    }
}
