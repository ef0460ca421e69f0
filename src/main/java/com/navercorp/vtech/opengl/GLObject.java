package com.navercorp.vtech.opengl;

/**
 * The meaning of the handle depends on the type: a framebuffer name, or an EGLImage handle
 * narrowed to int.
 */
public interface GLObject
{
    int getHandle();
}
