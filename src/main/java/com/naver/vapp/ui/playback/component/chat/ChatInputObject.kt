package com.naver.vapp.ui.playback.component.chat

/**
 * Empty marker class with no members.
 */
class ChatInputObject
