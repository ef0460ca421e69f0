package com.naver.vapp.model.vfan.post.event

/**
 * Marker type with no members, used to group event payloads such as EventComments.
 */
interface EventItem
