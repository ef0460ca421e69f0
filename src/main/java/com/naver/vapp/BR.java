package com.naver.vapp;

/**
 * Integer ids for data-binding variables. Code refers to the constants by name, so each name must
 * keep its value.
 */
public class BR {
  /**
   * Ids start at 0 and rise by one per constant, for example bindingId10 is 10.
   */
  public static final int bindingId0 = 0;

  public static final int bindingId1 = 1;

  public static final int bindingId2 = 2;

  public static final int bindingId3 = 3;

  public static final int bindingId4 = 4;

  public static final int bindingId5 = 5;

  public static final int bindingId6 = 6;

  public static final int bindingId7 = 7;

  public static final int bindingId8 = 8;

  public static final int bindingId9 = 9;

  public static final int bindingId10 = 10;

  public static final int bindingId11 = 11;

  public static final int bindingId12 = 12;

  public static final int bindingId13 = 13;

  public static final int bindingId14 = 14;

  public static final int bindingId15 = 15;

  public static final int bindingId16 = 16;

  public static final int bindingId17 = 17;

  public static final int bindingId18 = 18;

  public static final int bindingId19 = 19;

  public static final int bindingId20 = 20;

  public static final int bindingId21 = 21;

  public static final int bindingId22 = 22;

  public static final int bindingId23 = 23;

  public static final int bindingId24 = 24;

  public static final int bindingId25 = 25;

  public static final int bindingId26 = 26;

  public static final int bindingId27 = 27;

  public static final int bindingId28 = 28;

  public static final int bindingId29 = 29;

  public static final int bindingId30 = 30;

  public static final int bindingId31 = 31;

  public static final int bindingId32 = 32;

  public static final int bindingId33 = 33;

  public static final int bindingId34 = 34;

  public static final int bindingId35 = 35;

  public static final int bindingId36 = 36;

  public static final int bindingId37 = 37;

  public static final int bindingId38 = 38;

  public static final int bindingId39 = 39;

  public static final int bindingId40 = 40;

  public static final int bindingId41 = 41;

  public static final int bindingId42 = 42;

  public static final int bindingId43 = 43;

  public static final int bindingId44 = 44;

  public static final int bindingId45 = 45;

  public static final int bindingId46 = 46;

  public static final int bindingId47 = 47;

  public static final int bindingId48 = 48;

  public static final int bindingId49 = 49;

  public static final int bindingId50 = 50;

  public static final int bindingId51 = 51;

  public static final int bindingId52 = 52;

  public static final int bindingId53 = 53;

  public static final int bindingId54 = 54;

  public static final int bindingId55 = 55;

  public static final int bindingId56 = 56;

  public static final int bindingId57 = 57;

  public static final int bindingId58 = 58;

  public static final int bindingId59 = 59;

  public static final int bindingId60 = 60;

  public static final int bindingId61 = 61;

  public static final int bindingId62 = 62;

  public static final int bindingId63 = 63;

  public static final int bindingId64 = 64;

  public static final int bindingId65 = 65;

  public static final int bindingId66 = 66;

  public static final int bindingId67 = 67;

  public static final int bindingId68 = 68;

  public static final int bindingId69 = 69;

  public static final int bindingId70 = 70;

  public static final int bindingId71 = 71;

  public static final int bindingId72 = 72;

  public static final int bindingId73 = 73;

  public static final int bindingId74 = 74;

  public static final int bindingId75 = 75;

  public static final int bindingId76 = 76;

  public static final int bindingId77 = 77;

  public static final int bindingId78 = 78;

  public static final int bindingId79 = 79;

  public static final int bindingId80 = 80;

  public static final int bindingId81 = 81;

  public static final int bindingId82 = 82;

  public static final int bindingId83 = 83;

  public static final int bindingId84 = 84;

  public static final int bindingId85 = 85;

  public static final int bindingId86 = 86;

  public static final int bindingId87 = 87;

  public static final int bindingId88 = 88;

  public static final int bindingId89 = 89;

  public static final int bindingId90 = 90;

  public static final int bindingId91 = 91;

  public static final int bindingId92 = 92;

  public static final int bindingId93 = 93;

  public static final int bindingId94 = 94;

  public static final int bindingId95 = 95;

  public static final int bindingId96 = 96;

  public static final int bindingId97 = 97;

  public static final int bindingId98 = 98;

  public static final int bindingId99 = 99;

  public static final int bindingId100 = 100;

  public static final int bindingId101 = 101;

  public static final int bindingId102 = 102;

  public static final int bindingId103 = 103;

  public static final int bindingId104 = 104;

  public static final int bindingId105 = 105;

  public static final int bindingId106 = 106;

  public static final int bindingId107 = 107;

  public static final int bindingId108 = 108;

  public static final int bindingId109 = 109;

  public static final int bindingId110 = 110;

  public static final int bindingId111 = 111;

  public static final int bindingId112 = 112;

  public static final int bindingId113 = 113;

  public static final int bindingId114 = 114;

  public static final int bindingId115 = 115;

  public static final int bindingId116 = 116;

  public static final int bindingId117 = 117;

  public static final int bindingId118 = 118;

  public static final int bindingId119 = 119;

  public static final int bindingId120 = 120;

  public static final int bindingId121 = 121;

  public static final int bindingId122 = 122;

  public static final int bindingId123 = 123;

  public static final int bindingId124 = 124;

  public static final int bindingId125 = 125;

  public static final int bindingId126 = 126;

  public static final int bindingId127 = 127;

  public static final int bindingId128 = 128;

  public static final int bindingId129 = 129;

  public static final int bindingId130 = 130;

  public static final int bindingId131 = 131;

  public static final int bindingId132 = 132;

  public static final int bindingId133 = 133;

  public static final int bindingId134 = 134;

  public static final int bindingId135 = 135;

  public static final int bindingId136 = 136;

  public static final int bindingId137 = 137;

  public static final int bindingId138 = 138;

  public static final int bindingId139 = 139;

  public static final int bindingId140 = 140;

  public static final int bindingId141 = 141;

  public static final int bindingId142 = 142;

  public static final int bindingId143 = 143;

  /**
   * The highest id is 144, so 145 ids are defined in all.
   */
  public static final int bindingId144 = 144;

  // Variable names that code refers to, with the ids DataBinderMapperImpl.InnerBrLookup gives them.
  public static final int _all = 0;
  public static final int address = 2;
  public static final int authChannel = 6;
  public static final int author = 7;
  public static final int backResId = 8;
  public static final int backgroundColor = 9;
  public static final int badgeViewModel = 11;
  public static final int badgeVisibility = 12;
  public static final int binder = 14;
  public static final int birthInfo = 15;
  public static final int board = 16;
  public static final int boldSpace = 18;
  public static final int borderVisibility = 20;
  public static final int channel = 21;
  public static final int channelIconUrl = 22;
  public static final int channelInfo = 23;
  public static final int channelName = 24;
  public static final int chatViewModel = 26;
  public static final int checked = 27;
  public static final int coin = 28;
  public static final int comment = 29;
  public static final int commentViewModel = 30;
  public static final int count = 32;
  public static final int countBarViewModel = 33;
  public static final int countryItem = 34;
  public static final int createdAt = 35;
  public static final int darkMode = 36;
  public static final int date = 37;
  public static final int defaultBackResId = 38;
  public static final int delegate = 39;
  public static final int desc = 40;
  public static final int descriptionText = 41;
  public static final int downloadItem = 42;
  public static final int drawerViewModel = 43;
  public static final int event = 45;
  public static final int expose = 46;
  public static final int fragment = 50;
  public static final int frontResId = 51;
  public static final int fullText = 52;
  public static final int giftCoin = 53;
  public static final int handler = 54;
  public static final int hasLevelUpOption = 55;
  public static final int hasSingleLine = 57;
  public static final int height = 58;
  public static final int hideChannel = 59;
  public static final int icon = 61;
  public static final int iconImageRes = 62;
  public static final int idp = 63;
  public static final int imageUrl = 64;
  public static final int infoViewModel = 66;
  public static final int infoVisibility = 67;
  public static final int isChannelPlusPublic = 68;
  public static final int isFanship = 69;
  public static final int isFirstItem = 70;
  public static final int isMaximized = 71;
  public static final int isPost = 74;
  public static final int isSelected = 76;
  public static final int item = 79;
  public static final int itemPurchase = 82;
  public static final int levelDescription = 83;
  public static final int levelUpAutoText = 85;
  public static final int levelUpConfirmText = 86;
  public static final int lifecycleOwner = 88;
  public static final int likeOverlayViewModel = 89;
  public static final int listener = 90;
  public static final int member = 91;
  public static final int menuViewModel = 94;
  public static final int message = 95;
  public static final int model = 96;
  public static final int notice = 97;
  public static final int overlayViewModel = 98;
  public static final int paddingBottom = 99;
  public static final int paddingTop = 100;
  public static final int page = 101;
  public static final int panel = 102;
  public static final int photo = 103;
  public static final int presenter = 105;
  public static final int product = 107;
  public static final int query = 110;
  public static final int schedule = 114;
  public static final int selected = 116;
  public static final int shouldBeHiddenBorder = 117;
  public static final int showMore = 119;
  public static final int sortType = 120;
  public static final int starName = 121;
  public static final int subText = 122;
  public static final int subtitle = 123;
  public static final int tag = 124;
  public static final int text = 125;
  public static final int textColor = 126;
  public static final int textRes = 127;
  public static final int theme = 128;
  public static final int thinSpace = 129;
  public static final int thumbnailSeekViewModel = 130;
  public static final int time = 131;
  public static final int title = 132;
  public static final int titleResId = 133;
  public static final int tradeInfo = 135;
  public static final int ukeBinder = 136;
  public static final int url = 138;
  public static final int videoCount = 139;
  public static final int viewLifecycleOwner = 141;
  public static final int viewModel = 142;
  public static final int vm = 144;

  // Names that no layout's binding declares; unique ids above the mapped range.
  public static final int attention = 145;
  public static final int banner = 146;
  public static final int celebBirthDayModel = 147;
  public static final int data = 148;
  public static final int isLast = 149;
  public static final int memberCountText = 150;
  public static final int reminder = 151;
  public static final int adDisplayViewModel = 152;
  public static final int alarm = 154;
  public static final int archiveVliveplusPage = 155;
  public static final int authVideo = 157;
  public static final int badgeCount = 160;
  public static final int birthdayFlag = 165;
  public static final int boardDrawerViewModel = 167;
  public static final int boldDescription = 168;
  public static final int calendarDay = 171;
  public static final int categoryDivider = 172;
  public static final int categoryFilter = 173;
  public static final int celebComment = 174;
  public static final int celebStore = 175;
  public static final int celebStoreViewModel = 176;
  public static final int channelBundle = 178;
  public static final int channelChatViewModel = 179;
  public static final int channelFragment = 180;
  public static final int channelHolder = 181;
  public static final int channelHomeAdStyle = 182;
  public static final int channelHomeViewModel = 183;
  public static final int channelModel = 186;
  public static final int channelTopFanFragment = 188;
  public static final int channelViewModel = 189;
  public static final int chartPage = 190;
  public static final int chatInfo = 191;
  public static final int chatMemberViewModel = 192;
  public static final int clickListener = 195;
  public static final int clip = 196;
  public static final int clipItem = 197;
  public static final int colorTheme = 199;
  public static final int commentPostInfo = 201;
  public static final int component = 203;
  public static final int contentModel = 204;
  public static final int countryList = 208;
  public static final int dataBinder = 211;
  public static final int description = 216;
  public static final int detailFragment = 218;
  public static final int device = 219;
  public static final int divider = 220;
  public static final int dotColor = 221;
  public static final int dotDescription = 222;
  public static final int email = 225;
  public static final int empty = 226;
  public static final int episode = 227;
  public static final int errorMessage = 228;
  public static final int errorText = 229;
  public static final int eventItem = 231;
  public static final int fanship = 233;
  public static final int fanshipColorTheme = 234;
  public static final int fanshipEnabled = 235;
  public static final int foldListener = 236;
  public static final int footer = 237;
  public static final int footerComponent = 238;
  public static final int genderModel = 241;
  public static final int gridItem = 243;
  public static final int header = 247;
  public static final int iabCoin = 250;
  public static final int imageDrawable = 254;
  public static final int index = 256;
  public static final int infoBarViewModel = 257;
  public static final int insetsInfo = 260;
  public static final int instruction = 261;
  public static final int instructionTitle = 262;
  public static final int itemClickListener = 269;
  public static final int itemSelectedHandler = 271;
  public static final int itemViewModel = 272;
  public static final int joinedChannelData = 273;
  public static final int justList = 274;
  public static final int label = 275;
  public static final int language = 276;
  public static final int lifecycle = 280;
  public static final int lineNumber = 283;
  public static final int listViewModel = 284;
  public static final int liveChatViewModel = 286;
  public static final int liveContext = 287;
  public static final int liveEndContext = 288;
  public static final int liveTitle = 289;
  public static final int loading = 290;
  public static final int memberLevelInfo = 291;
  public static final int messageResId = 294;
  public static final int metaDetail = 295;
  public static final int modifyMode = 296;
  public static final int more = 297;
  public static final int moreItem = 298;
  public static final int move = 299;
  public static final int myFragment = 300;
  public static final int name = 301;
  public static final int nameModel = 302;
  public static final int nativeAdDisplay = 303;
  public static final int newSelected = 304;
  public static final int noTaggedChannel = 305;
  public static final int offlineFragment = 307;
  public static final int onItemSelectedHandler = 308;
  public static final int onSelectListener = 309;
  public static final int onUploadCelebListener = 310;
  public static final int onUploadStatusListener = 311;
  public static final int onYearListener = 312;
  public static final int overlayFragment = 313;
  public static final int overlayUrl = 314;
  public static final int _package = 316;
  public static final int packageViewModel = 317;
  public static final int pageFragment = 321;
  public static final int phoneModel = 323;
  public static final int playbackInfoViewModel = 324;
  public static final int playbackMenuViewModel = 325;
  public static final int playerListener = 326;
  public static final int playlistFragment = 327;
  public static final int playlistViewModel = 328;
  public static final int post = 329;
  public static final int postSelected = 330;
  public static final int postViewModel = 331;
  public static final int primaryText = 333;
  public static final int productFragment = 335;
  public static final int productListDialog = 336;
  public static final int productSummary = 337;
  public static final int profileImageUrl = 338;
  public static final int profilesViewModel = 339;
  public static final int progressManager = 340;
  public static final int purchase = 341;
  public static final int purchasesCoin = 342;
  public static final int pushCenterFragment = 343;
  public static final int queryDelegate = 345;
  public static final int rankingModel = 346;
  public static final int rehearsal = 347;
  public static final int rehearsalModel = 348;
  public static final int replyFlag = 349;
  public static final int representativeComment = 350;
  public static final int retryClickListener = 351;
  public static final int rxLifecycle = 352;
  public static final int searchClear = 353;
  public static final int searchKeyword = 354;
  public static final int searchMore = 355;
  public static final int seasonDesc = 356;
  public static final int seasonDot = 357;
  public static final int seasonEvent = 358;
  public static final int secondaryText = 359;
  public static final int selectable = 360;
  public static final int selectedCard = 362;
  public static final int selectedItem = 363;
  public static final int selector = 364;
  public static final int selectorFragment = 365;
  public static final int settingArrowItem = 366;
  public static final int shareOptionsViewModel = 367;
  public static final int special = 371;
  public static final int stick = 373;
  public static final int stickHolder = 374;
  public static final int stickView = 375;
  public static final int stickViewModel = 376;
  public static final int sticker = 377;
  public static final int stickerBinder = 378;
  public static final int stickerFirst = 379;
  public static final int stickerRule = 380;
  public static final int stickerSecond = 381;
  public static final int stickerViewModel = 382;
  public static final int storeBinder = 383;
  public static final int storeColors = 384;
  public static final int storeViewModel = 385;
  public static final int style = 386;
  public static final int tagList = 390;
  public static final int thumbnailUrl = 397;
  public static final int ticketBinder = 398;
  public static final int ticketData = 399;
  public static final int ticketInfo = 400;
  public static final int timeBarViewModel = 402;
  public static final int timeZone = 403;
  public static final int titleResource = 405;
  public static final int toggleItem = 406;
  public static final int topFollowerViewModel = 407;
  public static final int tutorialViewModel = 409;
  public static final int ukeEvent = 410;
  public static final int upcomingTag = 411;
  public static final int valid = 413;
  public static final int video = 414;
  public static final int videoModel = 416;
  public static final int videoTab = 417;
  public static final int videoTrackInfo = 418;
  public static final int videoViewModel = 419;
  public static final int videoViewerView = 420;
  public static final int videoVisibility = 421;
  public static final int viewFragment = 422;
  public static final int viewHandler = 423;
  public static final int viewModelBinder = 425;
  public static final int webViewListener = 426;
  public static final int windowInsets = 427;
  public static final int windowInsetsInfo = 428;
  public static final int wrapSelector = 429;
  public static final int pages = 430;
  public static final int image = 431;
}
