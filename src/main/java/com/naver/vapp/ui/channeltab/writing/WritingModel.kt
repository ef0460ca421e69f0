package com.naver.vapp.ui.channeltab.writing

class WritingModel
