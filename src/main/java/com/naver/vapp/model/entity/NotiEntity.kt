package com.naver.vapp.model.entity

class NotiEntity
