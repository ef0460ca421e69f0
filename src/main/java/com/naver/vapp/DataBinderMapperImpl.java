package com.naver.vapp;

import androidx.databinding.DataBinderMapper;

/**
 * Extends the AndroidX data binding DataBinderMapper. Every field below is a private compile-time
 * int constant, so none can be read or changed from outside this class. The values are all
 * distinct and rise in the order they are declared, starting at 1. Keep both properties when
 * adding an entry: give it a value no other constant holds, and do not reuse a value from a
 * removed entry.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTBINDSTICKER = 1;

  private static final int LAYOUT_FRAGMENTBINDSTICKERPERMISSION = 2;

  private static final int LAYOUT_VIEWSTICKERGUIDE = 3;

  private static final int LAYOUT_FRAGMENTCHATPERMISSIONCONFIRMDIALOG = 4;

  private static final int LAYOUT_ITEMVIEWERCHATBINDER = 5;

  private static final int LAYOUT_ITEMVIEWERCHATSTICKER = 6;

  private static final int LAYOUT_POPUPBLOCKCHAT = 7;

  private static final int LAYOUT_ITEMCHATSTICKERGROUP = 8;

  private static final int LAYOUT_ITEMSSTICKER = 9;

  private static final int LAYOUT_FRAGMENTSTOKEN = 10;

  private static final int LAYOUT_ITEMSTOKENLOADING = 11;

  private static final int LAYOUT_ACTIVITYNOTICE = 12;

  private static final int LAYOUT_FRAGMENTNOTICELIST = 13;

  private static final int LAYOUT_ITEMNOTICE = 14;

  private static final int LAYOUT_ITEMVIEWERHOTNOTICE = 15;

  private static final int LAYOUT_ACTIVITYMESSAGEBOX = 16;

  private static final int LAYOUT_FRAGMENTMESSAGEBOX = 17;

  private static final int LAYOUT_FRAGMENTMESSAGEBOXEMPTY = 18;

  private static final int LAYOUT_ITEMMESSAGEBOX = 19;

  /**
   * The values jump here from 19 to 27, so 20 through 26 are not assigned. Do not derive a count
   * or an array size from the largest value. With 19 entries before this gap, the highest value is
   * already 8 more than the number of constants.
   */
  private static final int LAYOUT_POPUPSINGLEBUTTON = 27;

  private static final int LAYOUT_HOMEPLAYER = 28;

  private static final int LAYOUT_ITEMHOMEHOTSTICKERCONTENTS = 29;

  private static final int LAYOUT_ITEMHOMENOTICE = 30;

  private static final int LAYOUT_ITEMHOMEPLANCONTENTS = 31;

  private static final int LAYOUT_ITEMHOMEPLANTABVIEWERLIVE = 32;

  private static final int LAYOUT_ITEMHOMETOONCONTENTS = 33;

  private static final int LAYOUT_DIALOGHOMETIME = 34;

  private static final int LAYOUT_FRAGMENTHOMETIME = 35;

  private static final int LAYOUT_ITEMHOMETIMEPLANCHANNEL = 36;

  private static final int LAYOUT_ITEMHOMETODAYLIVECONTENTS = 37;

  private static final int LAYOUT_LAYOUTHOMETODAYSTARTSOON = 38;

  private static final int LAYOUT_ICONME = 39;

  private static final int LAYOUT_ITEMVIEWMEBANNER = 40;

  private static final int LAYOUT_ITEMVIEWMENOTE = 41;

  private static final int LAYOUT_LAYOUTMEFAVORITEHEADER = 42;

  private static final int LAYOUT_LAYOUTMEPROFILEHEADER = 43;

  private static final int LAYOUT_DIALOGPROFILEMODCHANNELNAME = 44;

  private static final int LAYOUT_FRAGMENTPROFILE = 45;

  private static final int LAYOUT_FRAGMENTPROFILECHANNELINFO = 46;

  private static final int LAYOUT_HOMEONBOARDING = 47;

  private static final int LAYOUT_ITEMRECENTCHANNEL = 48;

  private static final int LAYOUT_ITEMVIEWERRECENTLIVE = 49;

  private static final int LAYOUT_OFFINGSCREENREWARD = 50;

  private static final int LAYOUT_FRAGMENTONAIR = 51;

  private static final int LAYOUT_FRAGMENTONAIRDUMMYVIEW = 52;

  private static final int LAYOUT_FRAGMENTONAIRPHOTO = 53;

  private static final int LAYOUT_FRAGMENTONBOARDING = 54;

  private static final int LAYOUT_FRAGMENTONBOARDINGESTIMATORINITIALZING = 55;

  private static final int LAYOUT_FRAGMENTONBOARDINGESTIMATORTESTING = 56;

  private static final int LAYOUT_FRAGMENTONBOARDINGINFORMATION = 57;

  private static final int LAYOUT_FRAGMENTONBOARDINGPAGEFAVORITE = 58;

  private static final int LAYOUT_FRAGMENTONBOARDINGPAGEPROFILECAMERA = 59;

  private static final int LAYOUT_FRAGMENTONBOARDINGPAGEPROFILEGROUP = 60;

  private static final int LAYOUT_FRAGMENTONBOARDINGPAGEPROFILETEXT = 61;

  private static final int LAYOUT_FRAGMENTONBOARDINGPAGETERMS = 62;

  private static final int LAYOUT_FRAGMENTPREVIEW = 63;

  private static final int LAYOUT_FRAGMENTPREVIEWPAYMENTCONFIRM = 64;

  private static final int LAYOUT_FRAGMENTPREVIEWSLIDESHOW = 65;

  private static final int LAYOUT_FRAGMENTPREVIEWVIDEOFILTER = 66;

  private static final int LAYOUT_GROUPONBOARDING = 67;

  private static final int LAYOUT_ITEMFRAGMENTPREVIEWVIEWPAGER = 68;

  private static final int LAYOUT_ITEMONAIRPHOTO = 69;

  private static final int LAYOUT_ITEMONBOARDINGFILTEREFFECT = 70;

  private static final int LAYOUT_ITEMONBOARDINGPROFILEGROUP = 71;

  /**
   * The values jump from 71 to 79 here. A value inside such a gap must not be assumed to belong to
   * any name.
   */
  private static final int LAYOUT_FRAGMENTDELETEACCOUNTINPUTPASSWORD = 79;

  private static final int LAYOUT_FRAGMENTMORE = 80;

  private static final int LAYOUT_FRAGMENTMOREITEM = 81;

  private static final int LAYOUT_FRAGMENTMOREITEMGRADE = 82;

  private static final int LAYOUT_FRAGMENTMOREITEMMARKETING = 83;

  private static final int LAYOUT_FRAGMENTMOREITEMMYVFAN = 84;

  private static final int LAYOUT_ITEMAPPLICATION = 85;

  private static final int LAYOUT_ITEMAPPLICATIONTEXT = 86;

  private static final int LAYOUT_ITEMMOREMENU = 87;

  private static final int LAYOUT_ITEMMOREMENUAPP = 88;

  private static final int LAYOUT_ITEMMOREMENUTITLE = 89;

  private static final int LAYOUT_ITEMMOREMENUVERTICALSPACE = 90;

  private static final int LAYOUT_ITEMMOREPROFILE = 91;

  private static final int LAYOUT_FRAGMENTPROMOTION = 92;

  private static final int LAYOUT_ITEMPROMOTIONCHANNEL = 93;

  private static final int LAYOUT_ITEMPROMOTIONSPACE = 94;

  private static final int LAYOUT_ITEMPROMOTIONTITLE = 95;

  private static final int LAYOUT_POPUPADDCHANNEL = 96;

  private static final int LAYOUT_DATAKALBUMITEM = 97;

  private static final int LAYOUT_DATAKAPPLICATION = 98;

  private static final int LAYOUT_FRAGMENTDATAKALBUMTOHEADER = 99;

  private static final int LAYOUT_FRAGMENTDATAKALBUMTVPROFILE = 100;

  private static final int LAYOUT_FRAGMENTDATAKALBUMVPROFILE = 101;

  private static final int LAYOUT_FRAGMENTDATAKALBUMVPROFILESUBITEM = 102;

  private static final int LAYOUT_FRAGMENTDATAKMY = 103;

  private static final int LAYOUT_FRAGMENTDATAKSYSTEM = 104;

  private static final int LAYOUT_FRAGMENTDATAKTABTOPPRFOFILE = 105;

  private static final int LAYOUT_FRAGMENTDATAKTABVPROFILE = 106;

  private static final int LAYOUT_ACTIVITYSHOP = 107;

  private static final int LAYOUT_FRAGMENTSHOP = 108;

  private static final int LAYOUT_ITEMSHOP = 109;

  private static final int LAYOUT_ITEMSHOPBUTTON = 110;

  private static final int LAYOUT_ITEMSHOPPRODUCT = 111;

  private static final int LAYOUT_ITEMSHOPREWARD = 112;

  private static final int LAYOUT_POPUPSHOPITEMLOAD = 113;

  private static final int LAYOUT_POPUPSHOPVPOINTNOTICE = 114;

  private static final int LAYOUT_VIEWMISSION = 115;

  private static final int LAYOUT_ITEMVIEWMISSION = 116;

  private static final int LAYOUT_ITEMVIEWMISSIONPLANTEXT = 117;

  private static final int LAYOUT_ITEMVIEWMISSIONPLANVAPPPASS = 118;

  private static final int LAYOUT_ITEMVIEWMISSIONPROFILEPHOTO = 119;

  private static final int LAYOUT_ITEMVIEWMISSIONREPLYTEXT = 120;

  private static final int LAYOUT_ITEMVIEWMISSIONREPLYUPLOAD = 121;

  private static final int LAYOUT_ITEMVIEWMISSIONUPLOADTEXT = 122;

  private static final int LAYOUT_ITEMVIEWMISSIONUPLOADVOTE = 123;

  /**
   * The values jump from 123 to 131 here. Gaps of this kind repeat through the list, so value
   * minus one is not a usable position index.
   */
  private static final int LAYOUT_VIEWCHANNELLINEUP = 131;

  private static final int LAYOUT_VIEWCHAT = 132;

  private static final int LAYOUT_VIEWPERSONALLIVE = 133;

  private static final int LAYOUT_VIEWPREMIUMBANNER = 134;

  private static final int LAYOUT_ACTIVITYCOMMUNITYCONTENT = 135;

  private static final int LAYOUT_ACTIVITYCOMMUNITYEDITOR = 136;

  private static final int LAYOUT_ACTIVITYCOMMUNITYENTERCONTENT = 137;

  private static final int LAYOUT_ACTIVITYCOMMUNITYENTRY = 138;

  private static final int LAYOUT_ACTIVITYCOMMUNITYPAIDIMAGEPREVIEW = 139;

  private static final int LAYOUT_ACTIVITYCOMMUNITYPOLLENTRY = 140;

  private static final int LAYOUT_ACTIVITYCOMMUNITYTRASH = 141;

  private static final int LAYOUT_DIALOGCOMMUNITYEDITORITEMREMOVE = 142;

  private static final int LAYOUT_DIALOGCOMMUNITYEDITORREPRESENTATIVEIMAGESIMULATION = 143;

  private static final int LAYOUT_DIALOGCOMMUNITYIMAGEITEMMENU = 144;

  private static final int LAYOUT_DIALOGCOMMUNITYPAIDIMAGEFEEDCONFIRM = 145;

  private static final int LAYOUT_DIALOGCOMMUNITYPOLLICON = 146;

  private static final int LAYOUT_DIALOGCOMMUNITYPOLLLIMITCONFIRM = 147;

  private static final int LAYOUT_DIALOGCOMMUNITYSPONSORFILTER = 148;

  private static final int LAYOUT_DIALOGCOMMUNITYVIDEOVODUNCHECKED = 149;

  private static final int LAYOUT_DIALOGCOMMUNITYVIDEOVODUNPAIDLEAVE = 150;

  private static final int LAYOUT_DIALOGENTERCOMMUNITYPICKER = 151;

  private static final int LAYOUT_FRAGMENTCOMMUNITYCONTENT = 152;

  private static final int LAYOUT_FRAGMENTCOMMUNITYEDITOR = 153;

  private static final int LAYOUT_FRAGMENTCOMMUNITYIMAGEPREVIEW = 154;

  private static final int LAYOUT_FRAGMENTCOMMUNITYNOTICE = 155;

  private static final int LAYOUT_FRAGMENTCOMMUNITYPAIDIMAGEPREVIEW = 156;

  private static final int LAYOUT_FRAGMENTCOMMUNITYPAIDIMAGEPREVIEWITEM = 157;

  private static final int LAYOUT_FRAGMENTCOMMUNITYPOLLENTRY = 158;

  private static final int LAYOUT_FRAGMENTCOMMUNITYPOLLENTRYITEM = 159;

  private static final int LAYOUT_FRAGMENTCOMMUNITYPOLLSETUP = 160;

  private static final int LAYOUT_FRAGMENTCOMMUNITYSPONSOR = 161;

  private static final int LAYOUT_FRAGMENTCOMMUNITYSPONSORPICKER = 162;

  private static final int LAYOUT_FRAGMENTCOMMUNITYSPONSORPREVIEW = 163;

  private static final int LAYOUT_FRAGMENTCOMMUNITYTABHOT = 164;

  private static final int LAYOUT_FRAGMENTCOMMUNITYTABLATEST = 165;

  private static final int LAYOUT_FRAGMENTJOINEDCHANNELINFO = 166;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 167;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONDETAIL = 168;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONDETAILLIVEVOD = 169;

  private static final int LAYOUT_FRAGMENTSRV = 170;

  private static final int LAYOUT_FRAGMENTSRVWIDGET = 171;

  private static final int LAYOUT_FRAGMENTSRVWIDGETVOTE = 172;

  private static final int LAYOUT_FRAGMENTSRVWIDGETVOTECOMPLETE = 173;

  private static final int LAYOUT_FRAGMENTSRVWIDGETVOTEDETAIL = 174;

  private static final int LAYOUT_FRAGMENTSRVWIDGETVOTERESULT = 175;

  /**
   * The values jump from 175 to 183 here.
   */
  private static final int LAYOUT_ITEMCOMMUNITYCONTENTPOLL = 183;

  private static final int LAYOUT_ITEMCOMMUNITYPAIDIMAGEATTACHED = 184;

  private static final int LAYOUT_ITEMCOMMUNITYPAIDIMAGEFEED = 185;

  private static final int LAYOUT_ITEMCOMMUNITYPAIDIMAGEPREVIEW = 186;

  private static final int LAYOUT_ITEMCOMMUNITYPAIDIMAGEPREVIEWADD = 187;

  private static final int LAYOUT_ITEMCOMMUNITYPOLLENTRY = 188;

  private static final int LAYOUT_ITEMCOMMUNITYPOLLENTRYADD = 189;

  private static final int LAYOUT_ITEMCOMMUNITYPOLLENTRYMESSAGE = 190;

  private static final int LAYOUT_ITEMCOMMUNITYSPONSOR = 191;

  private static final int LAYOUT_ITEMCOMMUNITYSPONSORPREVIEW = 192;

  private static final int LAYOUT_ITEMCOMMUNITYSPONSORVISUAL = 193;

  private static final int LAYOUT_ITEMCOMMUNITYSPONSORWALLPAPER = 194;

  private static final int LAYOUT_ITEMCOMMUNITYTOPPOLL = 195;

  private static final int LAYOUT_ITEMJOINEDCHANNEL = 196;

  private static final int LAYOUT_ITEMLIVEVODGRID = 197;

  private static final int LAYOUT_ITEMNOTIFICATION = 198;

  private static final int LAYOUT_ITEMNOTIFICATIONDETAILBIG = 199;

  private static final int LAYOUT_ITEMNOTIFICATIONDETAILFIRE = 200;

  private static final int LAYOUT_ITEMNOTIFICATIONDETAILGIFTPOINT = 201;

  private static final int LAYOUT_ITEMNOTIFICATIONDETAILLIVE = 202;

  private static final int LAYOUT_ITEMNOTIFICATIONDETAILRECOMMENDATION = 203;

  private static final int LAYOUT_ITEMNOTIFICATIONDETAILVODSEQUENCE = 204;

  private static final int LAYOUT_VIEWJOINEDCHANNELINFO = 205;

  private static final int LAYOUT_CHATADDCHANNELBUTTON = 206;

  private static final int LAYOUT_CHATBINDSTICKERBUTTON = 207;

  private static final int LAYOUT_FRAGMENTCHATFANSHIPPROFILEIMAGE = 208;

  private static final int LAYOUT_FRAGMENTCHATFANSHIPPAYMENT = 209;

  private static final int LAYOUT_FRAGMENTCHATFANSHIPPROFILECHARACTERS = 210;

  private static final int LAYOUT_FRAGMENTCHATSTICKERPACK = 211;

  private static final int LAYOUT_FRAGMENTCHATSTICKERPACKDETAIL = 212;

  private static final int LAYOUT_VIEWBINDSTICKER = 213;

  private static final int LAYOUT_ITEMSPINNER = 214;

  private static final int LAYOUT_SHOPITEMPAYMENTCOUPONTOKEN = 215;

  private static final int LAYOUT_SHOPITEMPAYMENTMONTHLYTOKEN = 216;

  private static final int LAYOUT_SHOPITEMPAYMENTPHONE = 217;

  private static final int LAYOUT_SHOPITEMPAYMENTTOKENBILLING = 218;

  private static final int LAYOUT_SHOPITEMPAYMENTTOKENZERO = 219;

  private static final int LAYOUT_STICKERVIEWCHAT = 220;

  private static final int LAYOUT_STICKERVIEWMAIN = 221;

  private static final int LAYOUT_ITEMVIEWMYVFAN = 222;

  private static final int LAYOUT_VIEWERCHAT = 223;

  private static final int LAYOUT_VIEWERCHATITEMBADGE = 224;

  private static final int LAYOUT_ITEMSTICKERPOPUP = 225;

  private static final int LAYOUT_ITEMTABVIEWER = 226;

  private static final int LAYOUT_POPUPJOINEDCHANNELSTATUS = 227;

  /**
   * The values jump from 227 to 235 here.
   */
  private static final int LAYOUT_AMBIENTPROGRESSDOT = 235;

  private static final int LAYOUT_FRAGMENTV2CHAT = 236;

  private static final int LAYOUT_FRAGMENTV2CHATDESCRIPTION = 237;

  private static final int LAYOUT_FRAGMENTV2STICKERSETTING = 238;

  private static final int LAYOUT_VIEWV2CHATNOTIFY = 239;

  private static final int LAYOUT_VIEWV2INSTANTMESSAGEREWARD = 240;

  private static final int LAYOUT_ITEMV2INSTANTMESSAGESTATE = 241;

  private static final int LAYOUT_ITEMV2INSTANTMESSAGEUNSEENCOUNT = 242;

  private static final int LAYOUT_VIEWINSTANTMESSAGECHAT = 243;

  private static final int LAYOUT_ITEMCOMMUENTCONTENTITEMEMOJI = 244;

  private static final int LAYOUT_FRAGMENTV2BILLINGQUERY = 245;

  private static final int LAYOUT_ITEMBILLINGSTORE = 246;

  private static final int LAYOUT_POPUPBILLINGSTORE = 247;

  private static final int LAYOUT_POPUPMULTICHOICELIST = 248;

  private static final int LAYOUT_ACTIVITYSCHEMESPLASH = 249;

  private static final int LAYOUT_ACTIVITYSETTING = 250;

  private static final int LAYOUT_FRAGMENTSETTING = 251;

  private static final int LAYOUT_FRAGMENTSETTINGCHATNOTICE = 252;

  private static final int LAYOUT_FRAGMENTSETTINGNOTIFICATION = 253;

  private static final int LAYOUT_FRAGMENTSIDETABNOTIFICATION = 254;

  private static final int LAYOUT_ITEMSETTING = 255;

  private static final int LAYOUT_ITEMSETTINGNOTIFICATION = 256;

  private static final int LAYOUT_VIEWPREMIUMPLANNOTIFICATION = 257;

  private static final int LAYOUT_VIEWSETTINGCHANNELLIVENOTIFICATION = 258;

  private static final int LAYOUT_ITEMV2DIRECTMESSAGEINFO = 259;

  private static final int LAYOUT_ITEMV2DIRECTMESSAGEREADNOTICE = 260;

  private static final int LAYOUT_ACTIVITYCELEBRITYTALKROOM = 261;

  private static final int LAYOUT_VIEWCELEBRITYTALKROOMSTATE = 262;

  private static final int LAYOUT_VIEWCELEBRITYTALKROOMTOOLBAR = 263;

  private static final int LAYOUT_ITEMV2CELEBRITYTALKROOMBADGE = 264;

  private static final int LAYOUT_ITEMCELEBRITYTALKCHATSCHAT = 265;

  private static final int LAYOUT_ITEMCELEBRITYTALKCHATSCHATCONTENT = 266;

  private static final int LAYOUT_ITEMCELEBRITYTALKCHATSNOTICE = 267;

  private static final int LAYOUT_VIEWCELEBRITYTALKROOMEMOJIBTN = 268;

  private static final int LAYOUT_VIEWCELEBRITYTALKROOMVIDEO = 269;

  private static final int LAYOUT_ITEMCOMMUNITYLEARNCOMUPDATECONTENT = 270;

  private static final int LAYOUT_ITEMCOMMUNITYLEARNCOMUPDATENORMALCONTENT = 271;

  private static final int LAYOUT_ACTIVITYMAIN = 272;

  private static final int LAYOUT_ACTIVITYMAINCUSTOMERSUPPORT = 273;

  private static final int LAYOUT_FRAGMENTMAIN = 274;

  private static final int LAYOUT_FRAGMENTHOMEPLAN = 275;

  private static final int LAYOUT_FRAGMENTHOMETODAY = 276;

  private static final int LAYOUT_FRAGMENTHOMETOON = 277;

  private static final int LAYOUT_FRAGMENTHOMETOP = 278;

  private static final int LAYOUT_FRAGMENTHOMETOPCHANNELBADGE = 279;

  /**
   * The values jump from 279 to 287 here.
   */
  private static final int LAYOUT_VIEWACTIONBARMAIN = 287;

  private static final int LAYOUT_VIEWFLOATINGBUTTONMAIN = 288;

  private static final int LAYOUT_VIEWSIDETABCHANNELBADGEVIEW = 289;

  private static final int LAYOUT_VIEWSIDETABMAIN = 290;

  private static final int LAYOUT_ITEMVIEWHOTCOMMUNITYCONTENT = 291;

  private static final int LAYOUT_ITEMVIEWHOTLIVECONTENT = 292;

  private static final int LAYOUT_ITEMVIEWHOTPROFILEPHOTO = 293;

  private static final int LAYOUT_ITEMVIEWPERSONALHOT = 294;

  private static final int LAYOUT_POPUPPERSONALLIVEREPEATNOTICE = 295;

  private static final int LAYOUT_ADDGALLERYPICKERHEADER = 296;

  private static final int LAYOUT_ACTIVITYCOWORDCONTENTS = 297;

  private static final int LAYOUT_APPSTARTCOWORDCONFIRM = 298;

  private static final int LAYOUT_BUSINESSCOWORDS = 299;

  private static final int LAYOUT_COWORDSCONTENTSITEM = 300;

  private static final int LAYOUT_ITEMCOWORDINPROGRESSCONTENTS = 301;

  private static final int LAYOUT_LAYOUTCOWORDCONTENTS = 302;

  private static final int LAYOUT_ITEMHASHTAG = 303;

  private static final int LAYOUT_VIEWCHANNELSEARCH = 304;

  private static final int LAYOUT_COMMONITEMALLCHANNELSMORE = 305;

  private static final int LAYOUT_COMMONITEMCHANNELPROFILE = 306;

  private static final int LAYOUT_LAYOUTFAVORITEMORE = 307;

  private static final int LAYOUT_ACTIVITYEVENT = 308;

  private static final int LAYOUT_FRAGMENTEVENT = 309;

  private static final int LAYOUT_FRAGMENTEVENTAPPLY = 310;

  private static final int LAYOUT_FRAGMENTEVENTCHECKLIST = 311;

  private static final int LAYOUT_FRAGMENTEVENTCHECKLISTITEM = 312;

  private static final int LAYOUT_FRAGMENTEVENTRESULT = 313;

  private static final int LAYOUT_FRAGMENTEVENTTERMSCONTENTS = 314;

  private static final int LAYOUT_ITEMEVENTCONTENTIMAGE = 315;

  private static final int LAYOUT_ITEMEVENTCONTENTTEXT = 316;

  private static final int LAYOUT_ACTIVITYFEEDKEYWORD = 317;

  private static final int LAYOUT_DIALOGFEEDKEYWORDSEARCHGUIDE = 318;

  private static final int LAYOUT_FRAGMENTFEEDCOMMENTSEARCHRESULT = 319;

  private static final int LAYOUT_FRAGMENTFEEDCONTENTSSEARCHRESULT = 320;

  private static final int LAYOUT_FRAGMENTFEEDCONTENTSTABSEARCHRESULT = 321;

  private static final int LAYOUT_FRAGMENTFEEDHASHTAGSEARCHRESULT = 322;

  private static final int LAYOUT_ACTIVITYWRITEFEED = 323;

  private static final int LAYOUT_DIALOGFEEDVOTECONFIRM = 324;

  private static final int LAYOUT_DIALOGWRITEFEEDHASHTAGREMOVE = 325;

  private static final int LAYOUT_FRAGMENTFEEDVISUALPREVIEW = 326;

  private static final int LAYOUT_FRAGMENTVIEWRWRITEFEED = 327;

  private static final int LAYOUT_FRAGMENTWRITEFEED = 328;

  private static final int LAYOUT_FRAGMENTWRITEFEEDCAMERA = 329;

  private static final int LAYOUT_FRAGMENTWRITEFEEDPOLL = 330;

  /**
   * The name ends in a lowercase "or", unlike the rest, which are all uppercase. Any reference
   * must match that exact spelling, because Java names are case-sensitive.
   */
  private static final int LAYOUT_FRAGMENTWRITEFEEDPOLLSELECTor = 331;

  /**
   * The values jump from 331 to 339 here.
   */
  private static final int LAYOUT_VIEWJUMPVPLUSBUTTON = 339;

  private static final int LAYOUT_ITEMMATERIALDRESSMODIFIED = 340;

  private static final int LAYOUT_ITEMVIEWERMATERIALEFFECT = 341;

  private static final int LAYOUT_LAYOUTMATERIALDRESSBASE = 342;

  private static final int LAYOUT_MATERIALPLANTABVIEWER = 343;

  private static final int LAYOUT_POPUPLIVEGIFTPOINT = 344;

  private static final int LAYOUT_POPUPMATERIALAPPLY = 345;

  private static final int LAYOUT_POPUPMATERIALDRESSNOTICE = 346;

  private static final int LAYOUT_DATACUSTOMERSUPPORTINQUIRYMENUITEM = 347;

  private static final int LAYOUT_DATACUSTOMERSUPPORTINQUIRYMENUSUBITEM = 348;

  private static final int LAYOUT_ACTIVITYCUSTOMERSUPPORT = 349;

  private static final int LAYOUT_COMMONITEMCHANNELPROFILETITLE = 350;

  private static final int LAYOUT_FRAGMENTCUSTOMERSUPPORTFAQ = 351;

  private static final int LAYOUT_FRAGMENTCUSTOMERSUPPORTINQUIRY = 352;

  private static final int LAYOUT_GROUPCUSTOMERSUPPORTINQUIRY = 353;

  private static final int LAYOUT_ITEMCUSTOMERSUPPORTINQUIRYMENU = 354;

  private static final int LAYOUT_ACTIVITYPREMIUMCONTENTSPREVIEW = 355;

  private static final int LAYOUT_ACTIVITYTITANPLAYER = 356;

  private static final int LAYOUT_ITEMVIEWPREMIUMCONTENTS = 357;

  private static final int LAYOUT_ITEMVIEWPREMIUMCONTENTSBADGE = 358;

  private static final int LAYOUT_ITEMVIEWPREMIUMCONTENTSIMEDDATA = 359;

  private static final int LAYOUT_ITEMVIEWPREMIUMSEPARATED = 360;

  private static final int LAYOUT_LAYOUTINTERACTIONSCENE = 361;

  private static final int LAYOUT_ITEMPREMIUMCONTENTSDATAIMAGE = 362;

  private static final int LAYOUT_ITEMPREMIUMCONTENTSDATATEXT = 363;

  private static final int LAYOUT_ITEMPREMIUMPLANIMAGEVIEWER = 364;

  private static final int LAYOUT_ITEMPREMIUMPLANPLAYEVIEWER = 365;

  private static final int LAYOUT_ITEMPREMIUMPLANTEXTVIEWER = 366;

  private static final int LAYOUT_FRAGMENTPREMIUMPLAN = 367;

  private static final int LAYOUT_FRAGMENTPVIEWER = 368;

  private static final int LAYOUT_VIEWPVIEWERPAYWALL = 369;

  private static final int LAYOUT_ACTIVITYSUPPLEMENTDETAIL = 370;

  private static final int LAYOUT_ITEMSUPPLEMENTITEM = 371;

  private static final int LAYOUT_ACTIVITYFEEDERRANKING = 372;

  private static final int LAYOUT_FRAGMENTFEEDERRANKING = 373;

  private static final int LAYOUT_ITEMFEEDERRANKING = 374;

  private static final int LAYOUT_RESOURCESVIEWFEEDERRANKING = 375;

  private static final int LAYOUT_TABTOPFEEDERRANKING = 376;

  private static final int LAYOUT_FRAGMENTCOMMENTREPLY = 377;

  private static final int LAYOUT_ITEMCOMMENTREPLY = 378;

  private static final int LAYOUT_ITEMCOMMENTREPLYLOADMORE = 379;

  private static final int LAYOUT_ITEMMETACONTENT = 380;

  private static final int LAYOUT_ITEMMETACONTENTPHOTO = 381;

  private static final int LAYOUT_ITEMMETACONTENTPHOTOPOLL = 382;

  private static final int LAYOUT_ITEMMETACONTENTTEXT = 383;

  /**
   * The values jump from 383 to 391 here.
   */
  private static final int LAYOUT_FRAGMENTHOMETOPNEW = 391;

  private static final int LAYOUT_ITEMHOMEBANNER = 392;

  private static final int LAYOUT_ITEMHOMERANKINGHEADER = 393;

  private static final int LAYOUT_ITEMHOMERANKINGLIVE = 394;

  private static final int LAYOUT_ITEMHOMESUBSCRIPTION = 395;

  private static final int LAYOUT_ITEMLIVECONTENTSLISTLIVETODAY = 396;

  private static final int LAYOUT_DIALOGMETAPROFILELOGINNOTICE = 397;

  private static final int LAYOUT_FRAGMENTSIDETABMETA = 398;

  private static final int LAYOUT_FRAGMENTSIDETABMETAH = 399;

  private static final int LAYOUT_FRAGMENTSIDETABMETANEW = 400;

  private static final int LAYOUT_FRAGMENTMETAPROFILE = 401;

  private static final int LAYOUT_FRAGMENTTABMOMENT = 402;

  private static final int LAYOUT_ITEMTABMOMENTCHANNEL = 403;

  private static final int LAYOUT_ITEMTABMOMENTCONTENTS = 404;

  private static final int LAYOUT_ITEMTABMOMENTCONTENTSPHOTO = 405;

  private static final int LAYOUT_ITEMTABMOMENTSEPARATION = 406;

  private static final int LAYOUT_ITEMTABMOMENTSPECIALBUTTON = 407;

  private static final int LAYOUT_ITEMTABMOMENTSPLUSTAB = 408;

  private static final int LAYOUT_ITEMTABMOMENTSPLUSTABNEW = 409;

  private static final int LAYOUT_ITEMTABMOMENTSUBSCRIPTION = 410;

  private static final int LAYOUT_POPUPTABMOMENTTAP = 411;

  private static final int LAYOUT_POPUPTABMTSPLUSTAB = 412;

  private static final int LAYOUT_FRAGMENTCOMMONLIVEV = 413;

  private static final int LAYOUT_FRAGMENTCOMMONLIVEVDUMMYVIEW = 414;

  private static final int LAYOUT_FRAGMENTMESSAGEBOXV2 = 415;

  private static final int LAYOUT_ACTIVITYSCHOPPING = 416;

  private static final int LAYOUT_FRAGMENTSCHOPPING = 417;

  private static final int LAYOUT_ITEMSCHOPPING = 418;

  private static final int LAYOUT_ITEMSCHOPPINGESTIMATOR = 419;

  private static final int LAYOUT_ITEMSCHPOPPINGLEGENDBEST = 420;

  private static final int LAYOUT_ITEMSVSCHOPPINGTITLE = 421;

  private static final int LAYOUT_ITEMSVSTARTISTSCHPOPPINGESTIMATOR = 422;

  private static final int LAYOUT_ITEMTRANSCHOPPING = 423;

  private static final int LAYOUT_LAYOUTSCHOPPINGDETAIL = 424;

  private static final int LAYOUT_ACTIVITYHOMETAB = 425;

  private static final int LAYOUT_FRAGMENTHOMEITAB = 426;

  private static final int LAYOUT_ITEMHOMEITABBANNER = 427;

  private static final int LAYOUT_ITEMHOMEITABCHANNEL = 428;

  private static final int LAYOUT_ITEMHOMEITABEMPTYBANNER = 429;

  private static final int LAYOUT_ITEMHOMEITABPLANCHANNEL = 430;

  private static final int LAYOUT_ITEMHOMEITABROOMCHANNEL = 431;

  private static final int LAYOUT_POPUPHOMETABREBOARDING = 432;

  private static final int LAYOUT_VIEWHOMEITABCHANNELBASE = 433;

  private static final int LAYOUT_VIEWHOMEITABFIRSTHALF = 434;

  private static final int LAYOUT_VIEWHOMEITABSECONDHALF = 435;

  /**
   * The values jump from 435 to 443 here.
   */
  private static final int LAYOUT_ACTIVITYGBSS = 443;

  private static final int LAYOUT_ACTIVITYGBSSINTERESTLEAD = 444;

  private static final int LAYOUT_DIALOGGBSSAUDIENCEFILTER = 445;

  private static final int LAYOUT_DIALOGGBSSINTEREST = 446;

  private static final int LAYOUT_DIALOGGBSSINTERESTLIMIT6 = 447;

  private static final int LAYOUT_DIALOGGBSSINTERESTSEARCH = 448;

  private static final int LAYOUT_DIALOGGBSSSTATE = 449;

  private static final int LAYOUT_FRAGMENTGBSSINTERESTLEAD = 450;

  private static final int LAYOUT_FRAGMENTVIEWRGBSSAGGREGATE = 451;

  private static final int LAYOUT_FRAGMENTVIEWRGBSSCOIN = 452;

  private static final int LAYOUT_FRAGMENTVIEWRGBSSCORP = 453;

  private static final int LAYOUT_FRAGMENTVIEWRGBSSENGIBEL = 454;

  private static final int LAYOUT_FRAGMENTVIEWRGBSSMONITORING = 455;

  private static final int LAYOUT_FRAGMENTVIEWRGBSSRECHARGE = 456;

  private static final int LAYOUT_FRAGMENTVIEWRGBSSRECHARGERECHARGE = 457;

  private static final int LAYOUT_FRAGMENTVIEWRGBSSRECHARGETAB = 458;

  private static final int LAYOUT_FRAGMENTVIEWRGBSSSPENDINGHISTORY = 459;

  private static final int LAYOUT_FRAGMENTVIEWRGBSSSPENDINGHISTORYTAB = 460;

  private static final int LAYOUT_ITEMGBSSINTERESTAUDIENCE = 461;

  private static final int LAYOUT_POPUPGBSSAUDIENCE = 462;

  private static final int LAYOUT_POPUPGBSSCHARGEBONUS = 463;

  private static final int LAYOUT_DATAGYROSCOPESENSORSAMPLING = 464;

  private static final int LAYOUT_ACTIVITYPREMIUMPLUS = 465;

  private static final int LAYOUT_DIALOGGLOBALVOTENOTIFICATION = 466;

  private static final int LAYOUT_DIALOGPREMIUMPLUSPRESETMONTHLY = 467;

  private static final int LAYOUT_DIALOGPREMIUMPLUSPROMOTIONPASSCODE = 468;

  private static final int LAYOUT_FRAGMENTPREMIUMPLUSPAYMOENT = 469;

  private static final int LAYOUT_ITEMPREMIUMPLUSIMAGE = 470;

  private static final int LAYOUT_ITEMPREMIUMPLUSPLANNING = 471;

  private static final int LAYOUT_DIALOGPROFILEMODIFYNICKRULE = 472;

  private static final int LAYOUT_LAYOUTPROFILEMOD = 473;

  private static final int LAYOUT_LAYOUTPROFILEMODIN = 474;

  private static final int LAYOUT_ACTIVITYGUILDAPPLICATION = 475;

  private static final int LAYOUT_ACTIVITYGUILDAPPLICATIONFAQ = 476;

  private static final int LAYOUT_ACTIVITYGUILDMANAGER = 477;

  private static final int LAYOUT_VIEWGUILDAGREEMENT = 478;

  private static final int LAYOUT_VIEWGUILDAPPLICATION = 479;

  private static final int LAYOUT_VIEWGUILDLOGOUT = 480;

  private static final int LAYOUT_VIEWGUILDNICKNAME = 481;

  private static final int LAYOUT_DIALOGMESSAGEBOXEMPTY = 482;

  private static final int LAYOUT_ACTIVITYNEWS = 483;

  private static final int LAYOUT_ITEMNEWS = 484;

  private static final int LAYOUT_FRAGMENTMATERIALSTORE = 485;

  private static final int LAYOUT_ITEMMATERIALSTORE = 486;

  private static final int LAYOUT_ACTIVITYPLAYLISTSETTING = 487;

  /**
   * The values jump from 487 to 495 here.
   */
  private static final int LAYOUT_ITEMPERSONALLIVELISTNORMAL = 495;

  private static final int LAYOUT_ITEMPERSONALLIVELISTNOTLIVE = 496;

  private static final int LAYOUT_DIALOGEXTENDTOKENINFO = 497;

  private static final int LAYOUT_POPUPTOKENSTATE = 498;

  private static final int LAYOUT_DIALOGPLANUNLOCKEDMESSAGEBOXIMAGEATTRIBUTE = 499;

  private static final int LAYOUT_DIALOGPLANUNLOCKEDMESSAGEBOXPLANNOTICE = 500;

  private static final int LAYOUT_DIALOGPLANUNLOCKEDMESSAGEBOXSTARLIGHT = 501;

  private static final int LAYOUT_FRAGMENTPLANUNLOCKEDMESSAGEBOX = 502;

  private static final int LAYOUT_DIALOGPLANUNLOCKEDPURCHASERESULT = 503;

  private static final int LAYOUT_DATAPMTESTAPPLICATION = 504;

  private static final int LAYOUT_FRAGMENTPMTEST = 505;

  private static final int LAYOUT_FRAGMENTPMVALIDATION = 506;

  private static final int LAYOUT_FRAGMENTPMTEST1 = 507;

  private static final int LAYOUT_FRAGMENTPMTEST2 = 508;

  private static final int LAYOUT_FRAGMENTPMTEST3 = 509;

  private static final int LAYOUT_FRAGMENTPMTEST4 = 510;

  private static final int LAYOUT_ITEMPMTESTAPPLICATION = 511;

  private static final int LAYOUT_POPUPPMCONTENTSSET = 512;

  private static final int LAYOUT_ITEMTESTSURVEYQUESTIONNAIRE = 513;

  private static final int LAYOUT_ITEMTESTSURVEYQUESTIONNAIREITEM = 514;

  private static final int LAYOUT_ITEMFEEDCONTENTSBEST = 515;

  private static final int LAYOUT_ITEMFEEDCONTENTSIMAGE = 516;

  private static final int LAYOUT_ITEMFEEDCONTENTSITEM = 517;

  private static final int LAYOUT_ITEMFEEDCONTENTSLATEST = 518;

  private static final int LAYOUT_ITEMFEEDCONTENTSPERSONALITEM = 519;

  private static final int LAYOUT_ITEMFEEDCONTENTSTEXT = 520;

  private static final int LAYOUT_WIDGETCUSTOMTITANHEADER = 521;

  private static final int LAYOUT_BANNERPLAYLISTITEM = 522;

  private static final int LAYOUT_DATAPLAYLISTITEM = 523;

  private static final int LAYOUT_FRAGMENTPLAYLISTACTIVITIES = 524;

  private static final int LAYOUT_FRAGMENTPLAYLISTALL = 525;

  private static final int LAYOUT_FRAGMENTPLAYLISTCONTAINER = 526;

  private static final int LAYOUT_FRAGMENTPLAYLISTCONTENTSEVENT = 527;

  private static final int LAYOUT_FRAGMENTPLAYLISTCONTENTSEVENTITEM = 528;

  private static final int LAYOUT_FRAGMENTPLAYLISTDETAIL = 529;

  private static final int LAYOUT_FRAGMENTPLAYLISTLIVEVOD = 530;

  private static final int LAYOUT_FRAGMENTPLAYLISTLIVEVODITEM = 531;

  private static final int LAYOUT_FRAGMENTPLAYLISTSTORIES = 532;

  private static final int LAYOUT_PLAYLISTITEM = 533;

  private static final int LAYOUT_PLAYLISTITEMCHANNELHEADER = 534;

  private static final int LAYOUT_PLAYLISTITEMCHANNELSEPARATION = 535;

  private static final int LAYOUT_PLAYLISTITEMEMPTY = 536;

  private static final int LAYOUT_PLAYLISTITEMEVENT = 537;

  private static final int LAYOUT_PLAYLISTITEMLIVEVOD = 538;

  private static final int LAYOUT_PLAYLISTSEPARATED = 539;

  /**
   * The values jump from 539 to 547 here.
   */
  private static final int LAYOUT_FRAGMENTPLAYLISTDETAILMANAGE1 = 547;

  private static final int LAYOUT_FRAGMENTPLAYLISTDETAILMANAGE2 = 548;

  private static final int LAYOUT_FRAGMENTPLAYLISTLIST = 549;

  private static final int LAYOUT_FRAGMENTPLAYLISTLISTTABFILTER = 550;

  private static final int LAYOUT_ITEMPLAYLISTDETAILBASIC = 551;

  private static final int LAYOUT_ITEMPLAYLISTDETAILBASICVIEWER = 552;

  private static final int LAYOUT_ITEMPLAYLISTDETAILITEM = 553;

  private static final int LAYOUT_ITEMPLAYLISTITEMLIST = 554;

  private static final int LAYOUT_ITEMPLAYLISTLISTTABFILTERMENU = 555;

  private static final int LAYOUT_ITEMPLAYLISTMANAGEBASIC = 556;

  private static final int LAYOUT_ITEMPLAYLISTMANAGEBASICVIEWER = 557;

  private static final int LAYOUT_VIEWPLAYLISTSUGGESTSORTFILTER = 558;

  private static final int LAYOUT_WIDGETPLAYLISTHEADER = 559;

  private static final int LAYOUT_WIDGETPLAYLISTLISTSORTFILTER = 560;

  private static final int LAYOUT_PLAYLISTSTORIES2 = 561;

  private static final int LAYOUT_ADDGALLERYGUIDE = 562;

  private static final int LAYOUT_ADDGALLERYITEM = 563;

  private static final int LAYOUT_DATAADDGALLERY = 564;

  private static final int LAYOUT_DIALOGADDGALLERYNOPHOTO = 565;

  private static final int LAYOUT_FRAGMENTADDGALLERYPICKER = 566;

  private static final int LAYOUT_FRAGMENTADDSPLITCAMERA = 567;

  private static final int LAYOUT_FRAGMENTWRITEFEEDIMAGE = 568;

  private static final int LAYOUT_ACTIVITYOFFLINEFANMEETING = 569;

  private static final int LAYOUT_FRAGMENTOFFLINEFANMEETINGDETAIL = 570;

  private static final int LAYOUT_FRAGMENTOFFLINEFANMEETINGLIST = 571;

  private static final int LAYOUT_ITEMOFFLINEFANMEETINGDETAIL = 572;

  private static final int LAYOUT_ITEMOFFLINEFANMEETINGDETAILDATE = 573;

  private static final int LAYOUT_ITEMOFFLINEFANMEETINGDETAILIMAGE = 574;

  private static final int LAYOUT_ITEMOFFLINEFANMEETINGDETAILINQUIRY = 575;

  private static final int LAYOUT_ITEMOFFLINEFANMEETINGDETAILPAYMENT = 576;

  private static final int LAYOUT_ITEMOFFLINEFANMEETINGLIST = 577;

  private static final int LAYOUT_ITEMOFFLINEFANMEETINGLISTNOTICE = 578;

  private static final int LAYOUT_ICONDM = 579;

  private static final int LAYOUT_ITEMFEEDDM = 580;

  private static final int LAYOUT_ITEMVIEWRDM = 581;

  private static final int LAYOUT_OVERLAYDM = 582;

  private static final int LAYOUT_ACTIVITYINTERNALWEBVIEW = 583;

  private static final int LAYOUT_ACTIVITYPERSONALLIVERECOMMEND = 584;

  private static final int LAYOUT_DIALOGPERSONALLIVEPRODUCTINFO = 585;

  private static final int LAYOUT_FRAGMENTPERSONALLIVEBEFOREPURCHASE = 586;

  private static final int LAYOUT_FRAGMENTPERSONALLIVERECOMMEND = 587;

  private static final int LAYOUT_FRAGMENTPERSONALLIVERECOMMENDITEM = 588;

  private static final int LAYOUT_VIEWPERSONALLIVERECOMMEND = 589;

  private static final int LAYOUT_DIALOGPLANUNLOCKEDMESSAGEBOXSTARLIGHTITEM = 590;

  private static final int LAYOUT_VIEWSUBSCRIBEEVENT = 591;

  /**
   * The values jump from 591 to 599 here.
   */
  private static final int LAYOUT_FRAGMENTCHANNELMANAGE2 = 599;

  private static final int LAYOUT_FRAGMENTCHANNELSUCCESS = 600;

  private static final int LAYOUT_ACTIVITYUSERPROFILEMANAGE = 601;

  private static final int LAYOUT_FRAGMENTMODIFYPROFILENICKNAME = 602;

  private static final int LAYOUT_FRAGMENTMODIFYUSERPROFILE = 603;

  private static final int LAYOUT_LAYOUTMODIFYPROFILEBRANDDATA = 604;

  private static final int LAYOUT_LAYOUTMODIFYPROFILEDATA = 605;

  private static final int LAYOUT_DIALOGSINGLETOKENINFO = 606;

  private static final int LAYOUT_LAYOUTSINGLETOKEN = 607;

  private static final int LAYOUT_BTNSTARLIGHT = 608;

  private static final int LAYOUT_FRAGMENTSTARLIGHTAPPLY = 609;

  private static final int LAYOUT_FRAGMENTSTARLIGHTBENEFIT = 610;

  private static final int LAYOUT_FRAGMENTSTARLIGHTEXAMPLE = 611;

  private static final int LAYOUT_FRAGMENTSTARLIGHTEXAMPLEITEM = 612;

  private static final int LAYOUT_FRAGMENTSTARLIGHTPURCHASE = 613;

  private static final int LAYOUT_FRAGMENTSTARLIGHTREWARD = 614;

  private static final int LAYOUT_FRAGMENTSTARLIGHTSUMMARY = 615;

  private static final int LAYOUT_FRAGMENTSTARLIGHTTERM = 616;

  private static final int LAYOUT_FRAGMENTSTARLIGHTUSERLIST = 617;

  private static final int LAYOUT_FRAGMENTSTARLIGHTUSERLISTHOWTOSEARCH = 618;

  private static final int LAYOUT_FRAGMENTSTARLIGHTUSERLISTSEARCHRESULT = 619;

  private static final int LAYOUT_ITEMSTARLIGHTREWARD = 620;

  private static final int LAYOUT_ITEMSTARLIGHTREWARDIMAGE = 621;

  private static final int LAYOUT_ITEMSTARLIGHTSTATSTAR = 622;

  private static final int LAYOUT_ITEMSTARLIGHTUSER = 623;

  private static final int LAYOUT_LAYOUTSTARLIGHTAPPLY = 624;

  private static final int LAYOUT_LAYOUTSTARLIGHTSUMMARY = 625;

  private static final int LAYOUT_LAYOUTSTARLIGHTTOPSUMMARY = 626;

  private static final int LAYOUT_OVERLAYSTARLIGHTSANIMATION = 627;

  private static final int LAYOUT_POPUPSTARLIGHTBUNDLE = 628;

  private static final int LAYOUT_POPUPSTARLIGHTMONTHLY = 629;

  private static final int LAYOUT_ACTIVITYNEWSFEED = 630;

  private static final int LAYOUT_ITEMHOTNEWSFEED = 631;

  private static final int LAYOUT_ITEMTODAYNEWSFEED = 632;

  private static final int LAYOUT_ITEMHASHTAGSUGGEST = 633;

  private static final int LAYOUT_FEEDERRANKING = 634;

  private static final int LAYOUT_FRAGMENTTERMSOFLEARNCOMMUNITY = 635;

  private static final int LAYOUT_ACTIVITYCREATORSCENTER = 636;

  private static final int LAYOUT_DIALOGCCCOPYRIGHTCHECK = 637;

  private static final int LAYOUT_DIALOGCCDRAMANOTICE = 638;

  private static final int LAYOUT_ACTIVITYCLEBCHANNELROOM = 639;

  private static final int LAYOUT_ACTIVITYIMGCOMMENT = 640;

  private static final int LAYOUT_FRAGMENTAUDIENCESTAMPPROFILEREGISTER = 641;

  private static final int LAYOUT_FRAGMENTAUDIENCESTAMPUSERPRIVACY = 642;

  private static final int LAYOUT_ITEMCELIBCHANNELROOMEMOJI = 643;

  /**
   * The values jump from 643 to 651 here.
   */
  private static final int LAYOUT_ITEMSUBSCRIPTIONRECOMMEND = 651;

  private static final int LAYOUT_LAYOUTSUPPORTERSGIFTSTATE = 652;

  private static final int LAYOUT_POPUPSHIELDEDCHANNELADD = 653;

  private static final int LAYOUT_ADDGALLERYITEMB = 654;

  private static final int LAYOUT_DATAADDGALLERYB = 655;

  private static final int LAYOUT_ACTIVITYUSERDATAMANAGE = 656;

  private static final int LAYOUT_DATAPROFILECARDPACK = 657;

  private static final int LAYOUT_DATAPROFILECARDPACKITEM = 658;

  private static final int LAYOUT_FRAGMENTFILTEREDCHAT = 659;

  private static final int LAYOUT_FRAGMENTFILTEREDCHATDATEEMPTY = 660;

  private static final int LAYOUT_FRAGMENTPROFILECARDNOTICE = 661;

  private static final int LAYOUT_LAYOUTENGIBELUSERDATA = 662;

  private static final int LAYOUT_LAYOUTPROFILECARDSETTING = 663;

  private static final int LAYOUT_LAYOUTPROFILECARDSTATE = 664;

  private static final int LAYOUT_LAYOUTUSERDATASPLIT = 665;

  private static final int LAYOUT_ACTIVITYFANPLAN = 666;

  private static final int LAYOUT_FRAGMENTFANPLANCHECKLIST = 667;

  private static final int LAYOUT_FRAGMENTFANPLANCHECKLISTITEM = 668;

  private static final int LAYOUT_ITEMFANPLANLISTREPLYBOX = 669;

  private static final int LAYOUT_ACTIVITYLOTTERY = 670;

  private static final int LAYOUT_FRAGMENTLOTTERYPRODUCTLIST = 671;

  private static final int LAYOUT_FRAGMENTLOTTERYWINNERLIST = 672;

  private static final int LAYOUT_FRAGMENTREDEMPTION = 673;

  private static final int LAYOUT_ITEMLOTTERYDETAILPRODUCT = 674;

  private static final int LAYOUT_ITEMLOTTERYFINISHEDLIST = 675;

  private static final int LAYOUT_ITEMLOTTERYINPROGRESILIST = 676;

  private static final int LAYOUT_ITEMLOTTERYWINNERLIST = 677;

  private static final int LAYOUT_ACTIVITYFANPLANCONTENTS = 678;

  private static final int LAYOUT_ACTIVITYCHANNELTAGCONTENTSPREVIEW = 679;

  private static final int LAYOUT_ACTIVITYCHANNELTAGSMANAGE = 680;

  private static final int LAYOUT_FRAGMENTCHANNELTAGMANAGE = 681;

  private static final int LAYOUT_ITEMCHANNELSTAGMANAGE = 682;

  private static final int LAYOUT_ITEMCHANNELTAGMANAGE = 683;

  private static final int LAYOUT_VIEWRECOMMENDCHANNELTAGS = 684;

  private static final int LAYOUT_ACTIVITYCHANNELTAGS = 685;

  private static final int LAYOUT_DIALOGHASHTAGREMOVE = 686;

  private static final int LAYOUT_FRAGMENTCHANNELSTAGS = 687;

  private static final int LAYOUT_FRAGMENTCHANNELSTAGSLIST = 688;

  private static final int LAYOUT_ITEMCHANNELTAGPLAY = 689;

  private static final int LAYOUT_ITEMCHANNELTAGSLIST = 690;

  private static final int LAYOUT_ITEMCHANNELTAGSPLAYLIST = 691;

  private static final int LAYOUT_ACTIVITYCHANNELINFO = 692;

  private static final int LAYOUT_ACTIVITYCHANNELSTATUSMESSAGEEVENT = 693;

  private static final int LAYOUT_CHANNELINFOHEADER = 694;

  private static final int LAYOUT_ITEMCHANNELSTATUSMESSAGELIST = 695;

  /**
   * From this point each name is just its own value, and the values run without a gap from 703 to
   * 744. The jump from 695 to 703 just before this block leaves 696 through 702 unassigned. If you
   * rename or renumber one of these, keep the name and the value in step.
   */
  private static final int LAYOUT_703 = 703;

  private static final int LAYOUT_704 = 704;

  private static final int LAYOUT_705 = 705;

  private static final int LAYOUT_706 = 706;

  private static final int LAYOUT_707 = 707;

  private static final int LAYOUT_708 = 708;

  private static final int LAYOUT_709 = 709;

  private static final int LAYOUT_710 = 710;

  private static final int LAYOUT_711 = 711;

  private static final int LAYOUT_712 = 712;

  private static final int LAYOUT_713 = 713;

  private static final int LAYOUT_714 = 714;

  private static final int LAYOUT_715 = 715;

  private static final int LAYOUT_716 = 716;

  private static final int LAYOUT_717 = 717;

  private static final int LAYOUT_718 = 718;

  private static final int LAYOUT_719 = 719;

  private static final int LAYOUT_720 = 720;

  private static final int LAYOUT_721 = 721;

  private static final int LAYOUT_722 = 722;

  private static final int LAYOUT_723 = 723;

  private static final int LAYOUT_724 = 724;

  private static final int LAYOUT_725 = 725;

  private static final int LAYOUT_726 = 726;

  private static final int LAYOUT_727 = 727;

  private static final int LAYOUT_728 = 728;

  private static final int LAYOUT_729 = 729;

  private static final int LAYOUT_730 = 730;

  private static final int LAYOUT_731 = 731;

  private static final int LAYOUT_732 = 732;

  private static final int LAYOUT_733 = 733;

  private static final int LAYOUT_734 = 734;

  private static final int LAYOUT_735 = 735;

  private static final int LAYOUT_736 = 736;

  private static final int LAYOUT_737 = 737;

  private static final int LAYOUT_738 = 738;

  private static final int LAYOUT_739 = 739;

  private static final int LAYOUT_740 = 740;

  private static final int LAYOUT_741 = 741;

  private static final int LAYOUT_742 = 742;

  private static final int LAYOUT_743 = 743;

  /**
   * The largest value is 744. Because of the gaps, this is larger than the number of constants
   * declared.
   */
  private static final int LAYOUT_744 = 744;
}
