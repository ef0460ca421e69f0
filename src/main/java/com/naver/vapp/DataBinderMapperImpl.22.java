package com.naver.vapp;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;

/**
 * Maps generated binding-variable ids back to their names for the data binding runtime; this
 * mapper declares a single layout id constant.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_UKEVIDEOTILEITEMVIEWBINDING = 1;

  /**
   * Lookup from binding-variable id to variable name, used when the runtime needs the name for an
   * integer id.
   */
  public static class InnerBrLookup {
    /**
     * Sized to 145 so that ids 0 through 144 all fit without the sparse array growing during the
     * static fill.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(145);

    static {
      // The ids follow the sorted order of the names, with "_all" pinned to 0, so "Inset" lands on
      // 1 because uppercase letters sort before lowercase ones.
      sKeys.put(1, "Inset");
      // Id 0 is the "_all" entry, which stands for every variable at once rather than one named
      // field.
      sKeys.put(0, "_all");
      sKeys.put(2, "address");
      sKeys.put(3, "agreementText");
      sKeys.put(4, "artist");
      sKeys.put(5, "attachmentVideo");
      sKeys.put(6, "authChannel");
      sKeys.put(7, "author");
      sKeys.put(8, "backResId");
      sKeys.put(9, "backgroundColor");
      sKeys.put(10, "backgroundVisibility");
      sKeys.put(11, "badgeViewModel");
      sKeys.put(12, "badgeVisibility");
      sKeys.put(13, "bannerData");
      sKeys.put(14, "binder");
      sKeys.put(15, "birthInfo");
      sKeys.put(16, "board");
      sKeys.put(17, "boardViewModel");
      sKeys.put(18, "boldSpace");
      sKeys.put(19, "borderId");
      sKeys.put(20, "borderVisibility");
      sKeys.put(21, "channel");
      sKeys.put(22, "channelIconUrl");
      sKeys.put(23, "channelInfo");
      sKeys.put(24, "channelName");
      sKeys.put(25, "chat");
      sKeys.put(26, "chatViewModel");
      sKeys.put(27, "checked");
      sKeys.put(28, "coin");
      sKeys.put(29, "comment");
      sKeys.put(30, "commentViewModel");
      sKeys.put(31, "context");
      sKeys.put(32, "count");
      sKeys.put(33, "countBarViewModel");
      sKeys.put(34, "countryItem");
      sKeys.put(35, "createdAt");
      sKeys.put(36, "darkMode");
      sKeys.put(37, "date");
      sKeys.put(38, "defaultBackResId");
      sKeys.put(39, "delegate");
      sKeys.put(40, "desc");
      sKeys.put(41, "descriptionText");
      sKeys.put(42, "downloadItem");
      sKeys.put(43, "drawerViewModel");
      sKeys.put(44, "emptyModel");
      sKeys.put(45, "event");
      sKeys.put(46, "expose");
      sKeys.put(47, "extraInfoViewModel");
      sKeys.put(48, "fanship1");
      sKeys.put(49, "fanship2");
      sKeys.put(50, "fragment");
      sKeys.put(51, "frontResId");
      sKeys.put(52, "fullText");
      sKeys.put(53, "giftCoin");
      sKeys.put(54, "handler");
      sKeys.put(55, "hasLevelUpOption");
      sKeys.put(56, "hasNoticeIcon");
      sKeys.put(57, "hasSingleLine");
      sKeys.put(58, "height");
      sKeys.put(59, "hideChannel");
      sKeys.put(60, "hideCloseBtn");
      sKeys.put(61, "icon");
      sKeys.put(62, "iconImageRes");
      sKeys.put(63, "idp");
      sKeys.put(64, "imageUrl");
      sKeys.put(65, "imgRes");
      sKeys.put(66, "infoViewModel");
      sKeys.put(67, "infoVisibility");
      sKeys.put(68, "isChannelPlusPublic");
      sKeys.put(69, "isFanship");
      sKeys.put(70, "isFirstItem");
      sKeys.put(71, "isMaximized");
      sKeys.put(72, "isModifyMode");
      sKeys.put(73, "isNewSelected");
      sKeys.put(74, "isPost");
      sKeys.put(75, "isPostSelected");
      sKeys.put(76, "isSelected");
      sKeys.put(77, "isValid");
      sKeys.put(78, "isVideoTab");
      sKeys.put(79, "item");
      sKeys.put(80, "item1");
      sKeys.put(81, "item2");
      sKeys.put(82, "itemPurchase");
      sKeys.put(83, "levelDescription");
      sKeys.put(84, "levelInfo");
      sKeys.put(85, "levelUpAutoText");
      sKeys.put(86, "levelUpConfirmText");
      sKeys.put(87, "lifeCycle");
      sKeys.put(88, "lifecycleOwner");
      sKeys.put(89, "likeOverlayViewModel");
      sKeys.put(90, "listener");
      sKeys.put(91, "member");
      sKeys.put(92, "memberViewModel");
      sKeys.put(93, "membershipItem");
      sKeys.put(94, "menuViewModel");
      sKeys.put(95, "message");
      sKeys.put(96, "model");
      sKeys.put(97, "notice");
      sKeys.put(98, "overlayViewModel");
      sKeys.put(99, "paddingBottom");
      sKeys.put(100, "paddingTop");
      sKeys.put(101, "page");
      sKeys.put(102, "panel");
      sKeys.put(103, "photo");
      sKeys.put(104, "postInfo");
      sKeys.put(105, "presenter");
      sKeys.put(106, "previousChat");
      sKeys.put(107, "product");
      sKeys.put(108, "profileImgUrl");
      sKeys.put(109, "purchaseCoin");
      sKeys.put(110, "query");
      sKeys.put(111, "ranking");
      sKeys.put(112, "reply");
      sKeys.put(113, "res");
      sKeys.put(114, "schedule");
      sKeys.put(115, "seeAllVisibility");
      sKeys.put(116, "selected");
      sKeys.put(117, "shouldBeHiddenBorder");
      sKeys.put(118, "showDivider");
      sKeys.put(119, "showMore");
      sKeys.put(120, "sortType");
      sKeys.put(121, "starName");
      sKeys.put(122, "subText");
      sKeys.put(123, "subtitle");
      sKeys.put(124, "tag");
      sKeys.put(125, "text");
      sKeys.put(126, "textColor");
      // "viewModel" and "viewmodel" get separate ids because the names are matched
      // case-sensitively; merging them would point one set of layouts at the wrong variable.
      sKeys.put(127, "textRes");
      sKeys.put(128, "theme");
      sKeys.put(129, "thinSpace");
      sKeys.put(130, "thumbnailSeekViewModel");
      sKeys.put(131, "time");
      sKeys.put(132, "title");
      sKeys.put(133, "titleResId");
      sKeys.put(134, "titleText");
      sKeys.put(135, "tradeInfo");
      sKeys.put(136, "ukeBinder");
      sKeys.put(137, "uploadViewModel");
      sKeys.put(138, "url");
      sKeys.put(139, "videoCount");
      sKeys.put(140, "videoCountModel");
      sKeys.put(141, "viewLifecycleOwner");
      sKeys.put(142, "viewModel");
      sKeys.put(143, "viewmodel");
      // 144 is the highest id, which fits the initial capacity of 145; adding a name past this
      // point makes the array grow.
      sKeys.put(144, "vm");
    }

    /**
     * The private constructor keeps the class from being instantiated, since only the static table
     * is used.
     */
    private InnerBrLookup() {
    }
  }

}
