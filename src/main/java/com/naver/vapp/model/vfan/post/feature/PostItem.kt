package com.naver.vapp.model.vfan.post.feature

/**
 * Marker combining drag-and-drop editing with post-detail display; it adds no members.
 */
interface PostItem : DragDropItem, PostViewUsable
