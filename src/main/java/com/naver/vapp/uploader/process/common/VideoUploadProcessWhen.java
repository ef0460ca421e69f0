package com.naver.vapp.uploader.process.common;

/**
 * Steps of an upload process; a new state starts at Ready.
 */
public enum VideoUploadProcessWhen {

    Ready, Key, CheckContinue, Upload, CheckUploaded, LogoImageList, ChooseLogoImage, WaitEncoding, Done
}
