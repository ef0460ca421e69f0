package com.naver.media.nplayer.exoplayer2;

import com.google.android.exoplayer2.text.Cue;
import com.naver.media.nplayer.subtitle.Subtitle;

import java.util.ArrayList;
import java.util.List;

public class SubtitleConverter implements Subtitle.Converter<List<Cue>> {

    public static final SubtitleConverter INSTANCE = new SubtitleConverter();

    @Override
    public Subtitle wrap(List<Cue> cues) {
        // Type 0 marks a plain text subtitle; a null cue list yields an empty one rather than
        // null.
        Subtitle subtitle = new Subtitle(0);
        if (cues == null) return subtitle;

        for (Cue cue : cues) {
            // Each cue copies text, alignment, line and position layout field by field, so the two
            // conversions round-trip the same attributes.
            Subtitle.Text text = new Subtitle.Text(cue.text, cue.textAlignment, cue.line, cue.lineType, cue.lineAnchor,
                    cue.position, cue.positionAnchor, cue.size);
            subtitle.texts.add(text);
        }
        return subtitle;
    }

    @Override
    public List<Cue> extract(Subtitle object) {
        List<Cue> cues = new ArrayList<>();
        // Only type 0 subtitles map to cues; any other type converts to an empty list, never null.
        if (object.type != 0) return cues;

        for (Subtitle.Text text : object.texts) {
            cues.add(new Cue(text.text, text.textAlignment, text.line,
                    text.lineType, text.lineAnchor, text.position,
                    text.positionAnchor, text.size));
        }
        return cues;
    }
}
