package com.naver.vapp.ui.globaltab.more.devicesetting;

/**
 * Immutable holder for one line of notice text.
 */
public class NoticeLineDot {
   public final String content;

   public NoticeLineDot(String content) {
      this.content = content;
   }
}
