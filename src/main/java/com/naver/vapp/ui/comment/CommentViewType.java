package com.naver.vapp.ui.comment;

import android.view.View;

import com.naver.support.util.DimensionUtils;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;

public enum CommentViewType
{
    LANDSCAPE,
    PORTRATE,
    MINIMIZED,
    V_CHAT;

    /**
     * Each constant caches its own width; pixels come from the app context, so the cache does not
     * follow density changes.
     */
    private int cachedWidth;

    public int getBackgroundRes(final boolean isCeleb, boolean isMinPostItem)
    {
        switch (this)
        {
            case MINIMIZED:
            case V_CHAT:
                if (isCeleb)
                {
                    return R.drawable.live_reply_box_celeb_selector;
                }
                else if (isMinPostItem)
                {
                    return R.drawable.comment_box_fanship_background;
                }
                else
                {
                    return R.drawable.comment_box_minimized_background;
                }
            default:
                // 0 means no background resource for the video view types.
                return 0;
        }
    }

    public int getPanelWidth()
    {
        // 0 means not computed yet, so the width is worked out once per constant.
        if (cachedWidth > 0)
        {
            return cachedWidth;
        }

        switch (this)
        {
            case PORTRATE:
            case LANDSCAPE:
                cachedWidth = DimensionUtils.dpToPx(VApplication.getAppContext(), 220.0f);
                break;
            default:
                cachedWidth = DimensionUtils.dpToPx(VApplication.getAppContext(), 244.0f);
                break;
        }
        return cachedWidth;
    }

    public int getNameColor(final boolean isCeleb, final boolean isMinPostItem)
    {
        if (isPortraitOrLandscape())
        {
            return isCeleb ? R.color.commentCelebName : R.color.commentUserName;
        }
        else
        {
            if (isCeleb)
            {
                return R.color.commentCelebNameVTalk;
            } else if(isMinPostItem)
            {
                return R.color.white_opa50;
            }
            else
            {
                return R.color.commentUserNameVTalk;
            }
        }
    }

    public boolean isPortraitOrLandscape()
    {
        return this == LANDSCAPE || this == PORTRATE;
    }

    public int getLevelTextColor()
    {
        // In video modes the level text uses the same color as a non-celeb user name.
        return isPortraitOrLandscape() ? getNameColor(false, false) : R.color.commentLevelTextColor;
    }

    public int getVisibilityFlag()
    {
        switch (this)
        {
            case V_CHAT:
                return View.VISIBLE;

            case LANDSCAPE:
            case PORTRATE:
            case MINIMIZED:
            default:
                return View.GONE;
        }
    }

    public int getTextColor(boolean isCeleb, boolean isMinPostItem)
    {
        if (isPortraitOrLandscape())
        {
            return isCeleb ? R.color.commentCelebText : R.color.commentUserText;
        }
        else
        {
            switch (this)
            {
                case MINIMIZED:
                case V_CHAT:
                    if (isCeleb)
                    {
                        return R.color.commentCelebTextVTalk;
                    } else if(isMinPostItem)
                    {
                        return R.color.common_white;
                    }
                    else
                    {
                        return R.color.commentUserTextVTalk;
                    }
                default:
                    return R.color.commentUserText;
            }
        }
    }

    public int getLevelColor(final boolean isCeleb, final boolean isMinPostItem)
    {
        if(isCeleb)
        {
            return R.color.commentLevelTextColor;
        }
        else
        {
            if(isMinPostItem)
            {
                return R.color.white_opa40;
            }
            else
            {
                return R.color.commentLevelTextColor;
            }
        }
    }
}
