package com.naver.vapp;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.naver.vapp.databinding.BottomMenuItemViewBindingImpl;
import com.naver.vapp.databinding.DimLayoutBindingImpl;
import com.naver.vapp.databinding.IncludeDefaultFace2424BindingImpl;
import com.naver.vapp.databinding.IncludeDefaultMoment124166BindingImpl;
import com.naver.vapp.databinding.LayoutBirthdayChannelDialogBindingImpl;
import com.naver.vapp.databinding.LayoutBottomMenuBindingImpl;
import com.naver.vapp.databinding.LayoutMultiImage2BindingImpl;
import com.naver.vapp.databinding.LayoutMultiImageBindingImpl;
import com.naver.vapp.databinding.ThumbnailSeekLayoutBindingImpl;
import com.naver.vapp.databinding.ViewContinueOverlayBindingImpl;
import com.naver.vapp.databinding.ViewLikeOverlayBindingImpl;
import com.naver.vapp.databinding.ViewPlaybackActionBindingImpl;
import com.naver.vapp.databinding.ViewPlaybackInfoBindingImpl;
import com.naver.vapp.databinding.ViewPlaybackOverlayBindingImpl;
import com.naver.vapp.databinding.ViewPlaybackOverlayBottomMenuBindingImpl;
import com.naver.vapp.databinding.ViewPlaybackTimeBarBindingImpl;
import com.naver.vapp.databinding.ViewPopupPlayerOverlayBindingImpl;
import com.naver.vapp.databinding.ViewThumbnailSeekBindingImpl;
import java.util.HashMap;

/**
 * Maps an array of root views to a generated binding by translating the layout id through
 * layoutIdLookup and checking the root view's tag before constructing the binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
  private static final int LAYOUT_ID_1 = 1;
  
  /**
   * The initial capacity is only a sizing hint; the array grows if more entries are added.
   */
  private static final SparseIntArray layoutIdLookup = new SparseIntArray(744);
  
  private static final int MODE_MULTI = 2;
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views != null) {
      // An empty array returns null before any lookup, so views[0] below is never read out of
      // bounds.
      if (views.length == 0)
        return null; 
      // The incoming id is replaced by its lookup value; SparseIntArray.get returns 0 for an
      // unmapped key, so unknown layouts fall through to the final null.
      layoutId = layoutIdLookup.get(layoutId);
      // Only positive lookup values are dispatched; zero or a negative value returns null without
      // reading any tag.
      if (layoutId > 0) {
        // Only the first view's tag is checked, so every layout in this multi-view path is
        // identified by views[0] alone.
        Object tag = views[0].getTag();
        // An untagged root is an error rather than a null result, because the layout is known to
        // be bound but its tag cannot be matched.
        if (tag == null)
          throw new RuntimeException("view must have a tag");
        // Each case accepts only the tag ending in "_0"; any other tag for that layout throws
        // instead of falling back to another binding.
        switch (layoutId) {
          // A mapped id with no case here yields null, the same result as an unmapped layout.
          default:
            return null;
          case 737:
            if ("layout/view_thumbnail_seek_0".equals(tag))
              return new ViewThumbnailSeekBindingImpl(component, views); 
            throw new IllegalArgumentException("The tag for view_thumbnail_seek is invalid. Received: " + tag);
          case 655:
            if ("layout/view_popup_player_overlay_0".equals(tag))
              return new ViewPopupPlayerOverlayBindingImpl(component, views); 
            throw new IllegalArgumentException("The tag for view_popup_player_overlay is invalid. Received: " + tag);
          case 648:
            if ("layout/view_playback_time_bar_0".equals(tag))
              return new ViewPlaybackTimeBarBindingImpl(component, views); 
            throw new IllegalArgumentException("The tag for view_playback_time_bar is invalid. Received: " + tag);
          case 646:
            if ("layout/view_playback_overlay_bottom_menu_0".equals(tag))
              return new ViewPlaybackOverlayBottomMenuBindingImpl(component, views); 
            throw new IllegalArgumentException("The tag for view_playback_overlay_bottom_menu is invalid. Received: " + tag);
          case 645:
            if ("layout/view_playback_overlay_0".equals(tag))
              return new ViewPlaybackOverlayBindingImpl(component, views); 
            throw new IllegalArgumentException("The tag for view_playback_overlay is invalid. Received: " + tag);
          case 642:
            if ("layout/view_playback_info_0".equals(tag))
              return new ViewPlaybackInfoBindingImpl(component, views); 
            throw new IllegalArgumentException("The tag for view_playback_info is invalid. Received: " + tag);
          case 638:
            if ("layout/view_playback_action_0".equals(tag))
              return new ViewPlaybackActionBindingImpl(component, views); 
            throw new IllegalArgumentException("The tag for view_playback_action is invalid. Received: " + tag);
          case 607:
            if ("layout/view_like_overlay_0".equals(tag))
              return new ViewLikeOverlayBindingImpl(component, views); 
            throw new IllegalArgumentException("The tag for view_like_overlay is invalid. Received: " + tag);
          case 535:
            if ("layout/view_continue_overlay_0".equals(tag))
              return new ViewContinueOverlayBindingImpl(component, views); 
            throw new IllegalArgumentException("The tag for view_continue_overlay is invalid. Received: " + tag);
          case 472:
            if ("layout/thumbnail_seek_layout_0".equals(tag))
              return new ThumbnailSeekLayoutBindingImpl(component, views); 
            throw new IllegalArgumentException("The tag for thumbnail_seek_layout is invalid. Received: " + tag);
          case 429:
            if ("layout/layout_multi_image_2_0".equals(tag))
              return new LayoutMultiImage2BindingImpl(component, views); 
            throw new IllegalArgumentException("The tag for layout_multi_image_2 is invalid. Received: " + tag);
          case 428:
            if ("layout/layout_multi_image_0".equals(tag))
              return new LayoutMultiImageBindingImpl(component, views); 
            throw new IllegalArgumentException("The tag for layout_multi_image is invalid. Received: " + tag);
          case 419:
            if ("layout/layout_bottom_menu_0".equals(tag))
              return new LayoutBottomMenuBindingImpl(component, views); 
            throw new IllegalArgumentException("The tag for layout_bottom_menu is invalid. Received: " + tag);
          case 417:
            if ("layout/layout_birthday_channel_dialog_0".equals(tag))
              return new LayoutBirthdayChannelDialogBindingImpl(component, views); 
            throw new IllegalArgumentException("The tag for layout_birthday_channel_dialog is invalid. Received: " + tag);
          case 219:
            if ("layout/include_default_moment_124_166_0".equals(tag))
              return new IncludeDefaultMoment124166BindingImpl(component, views); 
            throw new IllegalArgumentException("The tag for include_default_moment_124_166 is invalid. Received: " + tag);
          case 210:
            if ("layout/include_default_face_24_24_0".equals(tag))
              return new IncludeDefaultFace2424BindingImpl(component, views); 
            throw new IllegalArgumentException("The tag for include_default_face_24_24 is invalid. Received: " + tag);
          case 27:
            if ("layout/dim_layout_0".equals(tag))
              return new DimLayoutBindingImpl(component, views); 
            throw new IllegalArgumentException("The tag for dim_layout is invalid. Received: " + tag);
          // Case 13 breaks out of the switch on purpose, so its tag check and construction happen
          // after the switch, not inside it.
          case 13:
            break;
        }  
        // Only case 13 reaches this check; every other case has already returned or thrown.
        if ("layout/bottom_menu_item_view_0".equals(tag))
          return new BottomMenuItemViewBindingImpl(component, views); 
        throw new IllegalArgumentException("The tag for bottom_menu_item_view is invalid. Received: " + tag);
      } 
    } 
    // Reached when views is null, when the lookup gives no positive id, or when the id has no
    // case.
    return null;
  }
  
  public static class InnerLayoutIdLookup {
    /**
     * Keyed by layout tag strings and filled once when the nested class is first loaded.
     */
    public static final HashMap<String, Integer> tagToLayoutId;
    
    static {
      // Capacity 749 is only a sizing hint for the expected number of tags; the map resizes if
      // more are added.
      tagToLayoutId = new HashMap<String, Integer>(749);
      // The first group of ids is filled before the rest, so on a duplicate tag the later call's
      // value replaces the earlier one.
      initFirstLayoutIds();
      initLayoutIds();
    }
    
    /**
     * The private constructor means the class holds only static state and is never instantiated.
     */
    private InnerLayoutIdLookup() {}
  }
}
