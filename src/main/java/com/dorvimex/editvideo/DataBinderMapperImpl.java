/*
 * Maps the app's 51 layout resource ids and layout tag strings to data binding objects, and maps
 * binding variable ids to their names. getDataBinder turns a layout id into a small internal
 * number through a sparse table filled in a static block. It divides that number to pick one of
 * two switches, and the chosen switch checks the root view's tag before it builds the matching
 * binding class. getLayoutId and convertBrIdToString answer reverse lookups from two nested tables
 * that are loaded on first use. For a layout to bind, its internal constant, its static-block
 * entry, its switch case and its tag entry must all agree.
 */
package com.dorvimex.editvideo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityAddwatermarkBinding;
import unnamed.ActivityAppperBinding;
import unnamed.ActivityAudioplayerBinding;
import unnamed.ActivityChangeframerateBinding;
import unnamed.ActivityChangespeedBinding;
import unnamed.ActivityClearwatermarkBinding;
import unnamed.ActivityClipvideoBinding;
import unnamed.ActivityConcatvideoBinding;
import unnamed.ActivityCooperateBinding;
import unnamed.ActivityFeedbackBinding;
import unnamed.ActivityGetaudioBinding;
import unnamed.ActivityGetgifBinding;
import unnamed.ActivityGrayvideoBinding;
import unnamed.ActivityGuideBinding;
import unnamed.ActivityImageviewerBinding;
import unnamed.ActivityImgtovideoBinding;
import unnamed.ActivityInfoshareBinding;
import unnamed.ActivityMutevideoBinding;
import unnamed.ActivityPersoninfoBinding;
import unnamed.ActivityReversevideoBinding;
import unnamed.ActivityRotatevideoBinding;
import unnamed.ActivityScalevideoBinding;
import unnamed.ActivitySelectaudioBinding;
import unnamed.ActivitySettingBinding;
import unnamed.ActivitySimpleWebBindingImpl;
import unnamed.ActivitySplashBinding;
import unnamed.ActivitySyssetBinding;
import unnamed.ActivitySystemperBinding;
import unnamed.AddBgmBindingImpl;
import unnamed.BindingComponent;
import unnamed.CompressVideoBinding;
import unnamed.CutVideoBinding;
import unnamed.FragmentBasePagerBinding;
import unnamed.FragmentEditBinding;
import unnamed.FragmentMineBinding;
import unnamed.FragmentProductAudioBinding;
import unnamed.FragmentProductBinding;
import unnamed.FragmentProductVideoBinding;
import unnamed.GetImageBinding;
import unnamed.IncludeToolbarBindingImpl;
import unnamed.ItemEditBinding;
import unnamed.ItemProductAudioBinding;
import unnamed.ItemProductImgBinding;
import unnamed.ItemProductVideoBinding;
import unnamed.ItemSelectaudioBinding;
import unnamed.MainBinding;
import unnamed.ProductImgBinding;
import unnamed.QaBinding;
import unnamed.TestVideoBinding;
import unnamed.VideoImageItemBinding;
import unnamed.VideoPlayerBinding;
import unnamed.ViewBannerpointBinding;

/**
 * Holds no per-instance state; every table is static and filled once, so any number of instances
 * answer the same way. Layout ids it does not know yield null or 0 rather than an error, and
 * collectDependencies names four further mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Internal ids used by the binder switches below
  private static final int LAYOUT_ACTIVITYADDBGM = 1;
  /**
   * The numbers run 1 to 51 with no gaps and no repeats. Each must equal the literal put for the
   * same layout in the static block. If activity_addwatermark were put there with 3, it would
   * reach the activity_appper case, and that case's tag check would throw.
   */
  private static final int LAYOUT_ACTIVITYADDWATERMARK = 2;
  private static final int LAYOUT_ACTIVITYAPPPER = 3;
  private static final int LAYOUT_ACTIVITYAUDIOPLAYER = 4;
  private static final int LAYOUT_ACTIVITYCHANGEFRAMERATE = 5;
  private static final int LAYOUT_ACTIVITYCHANGESPEED = 6;
  private static final int LAYOUT_ACTIVITYCLEARWATERMARK = 7;
  private static final int LAYOUT_ACTIVITYCLIPVIDEO = 8;
  private static final int LAYOUT_ACTIVITYCOMPRESSVIDEO = 9;
  private static final int LAYOUT_ACTIVITYCONCATVIDEO = 10;
  private static final int LAYOUT_ACTIVITYCOOPERATE = 11;
  private static final int LAYOUT_ACTIVITYCUTVIDEO = 12;
  private static final int LAYOUT_ACTIVITYFEEDBACK = 13;
  private static final int LAYOUT_ACTIVITYGETAUDIO = 14;
  private static final int LAYOUT_ACTIVITYGETGIF = 15;
  private static final int LAYOUT_ACTIVITYGETIMAGE = 16;
  private static final int LAYOUT_ACTIVITYGRAYVIDEO = 17;
  private static final int LAYOUT_ACTIVITYGUIDE = 18;
  private static final int LAYOUT_ACTIVITYIMAGEVIEWER = 19;
  private static final int LAYOUT_ACTIVITYIMGTOVIDEO = 20;
  private static final int LAYOUT_ACTIVITYINFOSHARE = 21;
  private static final int LAYOUT_ACTIVITYMAIN = 22;
  private static final int LAYOUT_ACTIVITYMUTEVIDEO = 23;
  private static final int LAYOUT_ACTIVITYPERSONINFO = 24;
  private static final int LAYOUT_ACTIVITYQA = 25;
  private static final int LAYOUT_ACTIVITYREVERSEVIDEO = 26;
  private static final int LAYOUT_ACTIVITYROTATEVIDEO = 27;
  private static final int LAYOUT_ACTIVITYSCALEVIDEO = 28;
  private static final int LAYOUT_ACTIVITYSELECTAUDIO = 29;
  private static final int LAYOUT_ACTIVITYSETTING = 30;
  private static final int LAYOUT_ACTIVITYSIMPLEWEB = 31;
  private static final int LAYOUT_ACTIVITYSPLASH = 32;
  private static final int LAYOUT_ACTIVITYSYSSET = 33;
  private static final int LAYOUT_ACTIVITYSYSTEMPER = 34;
  private static final int LAYOUT_ACTIVITYTESTVIDEO = 35;
  private static final int LAYOUT_ACTIVITYVIDEOPLAYER = 36;
  private static final int LAYOUT_FRAGMENTBASEPAGER = 37;
  private static final int LAYOUT_FRAGMENTEDIT = 38;
  private static final int LAYOUT_FRAGMENTMINE = 39;
  private static final int LAYOUT_FRAGMENTPRODUCT = 40;
  private static final int LAYOUT_FRAGMENTPRODUCTAUDIO = 41;
  private static final int LAYOUT_FRAGMENTPRODUCTIMG = 42;
  private static final int LAYOUT_FRAGMENTPRODUCTVIDEO = 43;
  private static final int LAYOUT_INCLUDETOOLBAR = 44;
  private static final int LAYOUT_ITEMEDIT = 45;
  private static final int LAYOUT_ITEMPRODUCTAUDIO = 46;
  private static final int LAYOUT_ITEMPRODUCTIMG = 47;
  private static final int LAYOUT_ITEMPRODUCTVIDEO = 48;
  private static final int LAYOUT_ITEMSELECTAUDIO = 49;
  private static final int LAYOUT_ITEMTESTVIDEO = 50;
  /**
   * This is the only value above 50, so it alone is routed to the second switch by the division in
   * getDataBinder.
   */
  private static final int LAYOUT_VIEWBANNERPOINT = 51;

  /**
   * Keyed by R.layout id, valued by internal number; capacity 51 matches the entry count.
   * SparseIntArray.get returns 0 for an absent key, which is why internal numbering starts at 1
   * and 0 means "not ours".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(51);

  /**
   * Builds the binding for internal numbers 1 to 50. Each case accepts only one exact tag string,
   * "layout/<layout name>_0", and throws for anything else. The caller has already rejected a null
   * tag, so every tag that reaches here is non-null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(BindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    // Switches on the internal number, not the resource id, so the case labels stay small
    // constants no matter what values the resource ids take.
    switch(internalId) {
      case  LAYOUT_ACTIVITYADDBGM: {
        // Calling equals on the literal means a tag that is not a String simply fails to match and
        // reaches the throw below, instead of failing on a cast.
        if ("layout/activity_addbgm_0".equals(tag)) {
          // The binding class name here does not follow the layout name; the tag checked is still
          // the layout's own tag.
          return new AddBgmBindingImpl(bindingComponent, view);
        }
        // The message names the expected layout and echoes the received tag. A view tagged
        // "layout/activity_main_0" but bound with the activity_addbgm id gives "The tag for
        // activity_addbgm is invalid. Received: layout/activity_main_0".
        throw new IllegalArgumentException("The tag for activity_addbgm is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDWATERMARK: {
        if ("layout/activity_addwatermark_0".equals(tag)) {
          return new ActivityAddwatermarkBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_addwatermark is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPPER: {
        if ("layout/activity_appper_0".equals(tag)) {
          return new ActivityAppperBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_appper is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUDIOPLAYER: {
        if ("layout/activity_audioplayer_0".equals(tag)) {
          return new ActivityAudioplayerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_audioplayer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEFRAMERATE: {
        if ("layout/activity_changeframerate_0".equals(tag)) {
          return new ActivityChangeframerateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_changeframerate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGESPEED: {
        if ("layout/activity_changespeed_0".equals(tag)) {
          return new ActivityChangespeedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_changespeed is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLEARWATERMARK: {
        if ("layout/activity_clearwatermark_0".equals(tag)) {
          return new ActivityClearwatermarkBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_clearwatermark is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLIPVIDEO: {
        if ("layout/activity_clipvideo_0".equals(tag)) {
          return new ActivityClipvideoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_clipvideo is invalid. Received: " + tag);
      }
      // activity_compressvideo is built as CompressVideoBinding, without the Activity prefix the
      // neighbouring cases use.
      case  LAYOUT_ACTIVITYCOMPRESSVIDEO: {
        if ("layout/activity_compressvideo_0".equals(tag)) {
          return new CompressVideoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_compressvideo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONCATVIDEO: {
        if ("layout/activity_concatvideo_0".equals(tag)) {
          return new ActivityConcatvideoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_concatvideo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOOPERATE: {
        if ("layout/activity_cooperate_0".equals(tag)) {
          return new ActivityCooperateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_cooperate is invalid. Received: " + tag);
      }
      // activity_cutvideo likewise maps to CutVideoBinding.
      case  LAYOUT_ACTIVITYCUTVIDEO: {
        if ("layout/activity_cutvideo_0".equals(tag)) {
          return new CutVideoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_cutvideo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGETAUDIO: {
        if ("layout/activity_getaudio_0".equals(tag)) {
          return new ActivityGetaudioBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_getaudio is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGETGIF: {
        if ("layout/activity_getgif_0".equals(tag)) {
          return new ActivityGetgifBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_getgif is invalid. Received: " + tag);
      }
      // activity_getimage maps to GetImageBinding, not a class named after the layout.
      case  LAYOUT_ACTIVITYGETIMAGE: {
        if ("layout/activity_getimage_0".equals(tag)) {
          return new GetImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_getimage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGRAYVIDEO: {
        if ("layout/activity_grayvideo_0".equals(tag)) {
          return new ActivityGrayvideoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_grayvideo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGUIDE: {
        if ("layout/activity_guide_0".equals(tag)) {
          return new ActivityGuideBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMAGEVIEWER: {
        if ("layout/activity_imageviewer_0".equals(tag)) {
          return new ActivityImageviewerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_imageviewer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMGTOVIDEO: {
        if ("layout/activity_imgtovideo_0".equals(tag)) {
          return new ActivityImgtovideoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_imgtovideo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINFOSHARE: {
        if ("layout/activity_infoshare_0".equals(tag)) {
          return new ActivityInfoshareBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_infoshare is invalid. Received: " + tag);
      }
      // activity_main maps to MainBinding; the tag string still carries the activity_ prefix.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new MainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMUTEVIDEO: {
        if ("layout/activity_mutevideo_0".equals(tag)) {
          return new ActivityMutevideoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_mutevideo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONINFO: {
        if ("layout/activity_personinfo_0".equals(tag)) {
          return new ActivityPersoninfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_personinfo is invalid. Received: " + tag);
      }
      // activity_qa maps to QaBinding.
      case  LAYOUT_ACTIVITYQA: {
        if ("layout/activity_qa_0".equals(tag)) {
          return new QaBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_qa is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREVERSEVIDEO: {
        if ("layout/activity_reversevideo_0".equals(tag)) {
          return new ActivityReversevideoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_reversevideo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROTATEVIDEO: {
        if ("layout/activity_rotatevideo_0".equals(tag)) {
          return new ActivityRotatevideoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_rotatevideo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCALEVIDEO: {
        if ("layout/activity_scalevideo_0".equals(tag)) {
          return new ActivityScalevideoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_scalevideo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTAUDIO: {
        if ("layout/activity_selectaudio_0".equals(tag)) {
          return new ActivitySelectaudioBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_selectaudio is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      // This is one of three cases that construct a class ending in Impl; the others are
      // activity_addbgm and include_toolbar.
      case  LAYOUT_ACTIVITYSIMPLEWEB: {
        if ("layout/activity_simpleweb_0".equals(tag)) {
          return new ActivitySimpleWebBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_simpleweb is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYSSET: {
        if ("layout/activity_sysset_0".equals(tag)) {
          return new ActivitySyssetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sysset is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYSTEMPER: {
        if ("layout/activity_systemper_0".equals(tag)) {
          return new ActivitySystemperBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_systemper is invalid. Received: " + tag);
      }
      // TestVideoBinding belongs to activity_testvideo; item_testvideo, further down, uses a
      // different class.
      case  LAYOUT_ACTIVITYTESTVIDEO: {
        if ("layout/activity_testvideo_0".equals(tag)) {
          return new TestVideoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_testvideo is invalid. Received: " + tag);
      }
      // activity_videoplayer maps to VideoPlayerBinding. This differs from activity_audioplayer,
      // which keeps the Activity prefix.
      case  LAYOUT_ACTIVITYVIDEOPLAYER: {
        if ("layout/activity_videoplayer_0".equals(tag)) {
          return new VideoPlayerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_videoplayer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASEPAGER: {
        if ("layout/fragment_base_pager_0".equals(tag)) {
          return new FragmentBasePagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDIT: {
        if ("layout/fragment_edit_0".equals(tag)) {
          return new FragmentEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCT: {
        if ("layout/fragment_product_0".equals(tag)) {
          return new FragmentProductBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTAUDIO: {
        if ("layout/fragment_product_audio_0".equals(tag)) {
          return new FragmentProductAudioBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_audio is invalid. Received: " + tag);
      }
      // fragment_product_img is built as ProductImgBinding. ItemProductImgBinding belongs to
      // item_product_img, so the two similar names must not be swapped.
      case  LAYOUT_FRAGMENTPRODUCTIMG: {
        if ("layout/fragment_product_img_0".equals(tag)) {
          return new ProductImgBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_img is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTVIDEO: {
        if ("layout/fragment_product_video_0".equals(tag)) {
          return new FragmentProductVideoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_video is invalid. Received: " + tag);
      }
      // include_toolbar maps to IncludeToolbarBindingImpl; no plain IncludeToolbarBinding is
      // constructed anywhere in this class.
      case  LAYOUT_INCLUDETOOLBAR: {
        if ("layout/include_toolbar_0".equals(tag)) {
          return new IncludeToolbarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEDIT: {
        if ("layout/item_edit_0".equals(tag)) {
          return new ItemEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTAUDIO: {
        if ("layout/item_product_audio_0".equals(tag)) {
          return new ItemProductAudioBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTIMG: {
        if ("layout/item_product_img_0".equals(tag)) {
          return new ItemProductImgBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_img is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTVIDEO: {
        if ("layout/item_product_video_0".equals(tag)) {
          return new ItemProductVideoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTAUDIO: {
        if ("layout/item_selectaudio_0".equals(tag)) {
          return new ItemSelectaudioBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_selectaudio is invalid. Received: " + tag);
      }
      // item_testvideo maps to VideoImageItemBinding, whose name shares nothing with the layout.
      case  LAYOUT_ITEMTESTVIDEO: {
        if ("layout/item_testvideo_0".equals(tag)) {
          return new VideoImageItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_testvideo is invalid. Received: " + tag);
      }
    }
    // Every number from 1 to 50 has a case above, so calls routed by getDataBinder never get here.
    // Null is the result only for a number outside those cases.
    return null;
  }

  /**
   * Handles the second block of internal numbers, 51 to 100, of which only 51 is in use. A new
   * layout numbered 52 or higher would need its case here.
   */
  private final ViewDataBinding internalGetViewDataBinding1(BindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_VIEWBANNERPOINT: {
        if ("layout/view_bannerpoint_0".equals(tag)) {
          return new ViewBannerpointBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_bannerpoint is invalid. Received: " + tag);
      }
    }
    // Any number in this block other than 51 falls out of the switch to null.
    return null;
  }

  static {
    // Runs once when the class is initialized, before any lookup can read the table. The second
    // argument is a bare literal, so it must be kept equal to the matching LAYOUT_ constant by
    // hand.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvimex.editvideo.R.layout.activity_addbgm, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvimex.editvideo.R.layout.activity_addwatermark, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvimex.editvideo.R.layout.activity_appper, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvimex.editvideo.R.layout.activity_audioplayer, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvimex.editvideo.R.layout.activity_changeframerate, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvimex.editvideo.R.layout.activity_changespeed, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvimex.editvideo.R.layout.activity_clearwatermark, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvimex.editvideo.R.layout.activity_clipvideo, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvimex.editvideo.R.layout.activity_compressvideo, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvimex.editvideo.R.layout.activity_concatvideo, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvimex.editvideo.R.layout.activity_cooperate, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvimex.editvideo.R.layout.activity_cutvideo, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvimex.editvideo.R.layout.activity_feedback, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvimex.editvideo.R.layout.activity_getaudio, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvimex.editvideo.R.layout.activity_getgif, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvimex.editvideo.R.layout.activity_getimage, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvimex.editvideo.R.layout.activity_grayvideo, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvimex.editvideo.R.layout.activity_guide, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvimex.editvideo.R.layout.activity_imageviewer, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvimex.editvideo.R.layout.activity_imgtovideo, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvimex.editvideo.R.layout.activity_infoshare, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvimex.editvideo.R.layout.activity_main, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvimex.editvideo.R.layout.activity_mutevideo, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvimex.editvideo.R.layout.activity_personinfo, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvimex.editvideo.R.layout.activity_qa, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvimex.editvideo.R.layout.activity_reversevideo, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvimex.editvideo.R.layout.activity_rotatevideo, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvimex.editvideo.R.layout.activity_scalevideo, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvimex.editvideo.R.layout.activity_selectaudio, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvimex.editvideo.R.layout.activity_setting, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvimex.editvideo.R.layout.activity_simpleweb, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvimex.editvideo.R.layout.activity_splash, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvimex.editvideo.R.layout.activity_sysset, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvimex.editvideo.R.layout.activity_systemper, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvimex.editvideo.R.layout.activity_testvideo, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvimex.editvideo.R.layout.activity_videoplayer, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvimex.editvideo.R.layout.fragment_base_pager, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvimex.editvideo.R.layout.fragment_edit, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvimex.editvideo.R.layout.fragment_mine, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvimex.editvideo.R.layout.fragment_product, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvimex.editvideo.R.layout.fragment_product_audio, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvimex.editvideo.R.layout.fragment_product_img, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvimex.editvideo.R.layout.fragment_product_video, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvimex.editvideo.R.layout.include_toolbar, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvimex.editvideo.R.layout.item_edit, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvimex.editvideo.R.layout.item_product_audio, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvimex.editvideo.R.layout.item_product_img, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvimex.editvideo.R.layout.item_product_video, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvimex.editvideo.R.layout.item_selectaudio, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvimex.editvideo.R.layout.item_testvideo, 50);
    // Entry 51 is the one layout whose lookup goes through internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvimex.editvideo.R.layout.view_bannerpoint, 51);
  }

  /**
   * Resolves a single-root layout: resource id to internal number, then the tag check, then the
   * switch for that number's block. Unknown ids return null; a known id with a null tag or a wrong
   * tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Yields 0 for any resource id never put in the table, for example a layout from another
    // module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers are ours. Returning null for the rest leaves the layout unbound here
    // rather than failing.
    if(localizedLayoutId > 0) {
      // The root view must be non-null, or getTag fails with a NullPointerException before any
      // check runs.
      final Object tag = view.getTag();
      // Only the absence of a tag is rejected here; whether the tag matches the layout is checked
      // inside the chosen switch case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division picks blocks of 50. Number 1 gives 0/50 = 0, number 50 gives 49/50 = 0,
      // and number 51 gives 50/50 = 1. There is no default branch, so a result of 2 or more would
      // fall through to null.
      switch ((localizedLayoutId - 1) / 50) {
        case 0: {
          // The cast succeeds for null and for any BindingComponent. Any other
          // DataBindingComponent type fails here with a ClassCastException.
          return internalGetViewDataBinding0((BindingComponent) bindingComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1((BindingComponent) bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Also reached when the id is unknown or the block switch matches nothing.
    return null;
  }

  /**
   * Handles layouts whose binding spans several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returning early on a null or empty array keeps the views[0] access below in range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view path, so it recognizes exactly the same 51 layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. The other roots are never read.
      final Object tag = views[0].getTag();
      // A known layout whose first root has no tag still throws, even though no binding would be
      // returned.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for every input that passes the checks above, whether or not the layout is known. No
    // layout in this mapper is built from several roots.
    return null;
  }

  /**
   * Turns a tag string back into its R.layout id, using the same "layout/<name>_0" strings that
   * the switch cases compare against.
   */
  @Override
  public int getLayoutId(String tag) {
    // Short-circuits null to 0 without touching the nested table, so a null tag does not trigger
    // that table's initialization.
    if (tag == null) {
      return 0;
    }
    // For "layout/activity_main_0" this returns the boxed value of R.layout.activity_main. Tags
    // from other modules, or without the "_0" suffix, miss.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A miss becomes 0 so that unboxing never sees null; 0 is not a valid Android resource id, so
    // callers can treat it as "not found".
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding variable id into its name, using a three-entry table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so any id other than 0, 1 or 2 yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list, with fresh mapper instances, on every call. The four entries name mappers
   * from the data binding base adapters, the mvvm library and the two bindingcollectionadapter2
   * packages.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 4 equals the number of entries added, so the list never grows while it is
    // being filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The androidx base-adapters mapper comes first; the order of the entries is the order in
    // which the list presents them.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.saih.mvvm.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static nested holder. Its static block runs on first access to sKeys, so the table is built
   * only when convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 3 matches the three puts below; keys are the binding variable ids.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 stands for "_all", and ids 1 and 2 name the two variables the layouts bind.
      sKeys.put(0, "_all");
      sKeys.put(1, "toolbarViewModel");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Static nested holder for the tag-to-layout table, filled on first access from getLayoutId when
   * the tag is non-null.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds the same 51 layouts as the outer sparse table; a layout added there needs its tag
     * added here too, or getLayoutId returns 0 for it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(51);

    static {
      // Keys match, character for character, the strings tested in the switch cases; values are
      // the same R.layout ids used as keys in the outer static block.
      sKeys.put("layout/activity_addbgm_0", com.dorvimex.editvideo.R.layout.activity_addbgm);
      sKeys.put("layout/activity_addwatermark_0", com.dorvimex.editvideo.R.layout.activity_addwatermark);
      sKeys.put("layout/activity_appper_0", com.dorvimex.editvideo.R.layout.activity_appper);
      sKeys.put("layout/activity_audioplayer_0", com.dorvimex.editvideo.R.layout.activity_audioplayer);
      sKeys.put("layout/activity_changeframerate_0", com.dorvimex.editvideo.R.layout.activity_changeframerate);
      sKeys.put("layout/activity_changespeed_0", com.dorvimex.editvideo.R.layout.activity_changespeed);
      sKeys.put("layout/activity_clearwatermark_0", com.dorvimex.editvideo.R.layout.activity_clearwatermark);
      sKeys.put("layout/activity_clipvideo_0", com.dorvimex.editvideo.R.layout.activity_clipvideo);
      sKeys.put("layout/activity_compressvideo_0", com.dorvimex.editvideo.R.layout.activity_compressvideo);
      sKeys.put("layout/activity_concatvideo_0", com.dorvimex.editvideo.R.layout.activity_concatvideo);
      sKeys.put("layout/activity_cooperate_0", com.dorvimex.editvideo.R.layout.activity_cooperate);
      sKeys.put("layout/activity_cutvideo_0", com.dorvimex.editvideo.R.layout.activity_cutvideo);
      sKeys.put("layout/activity_feedback_0", com.dorvimex.editvideo.R.layout.activity_feedback);
      sKeys.put("layout/activity_getaudio_0", com.dorvimex.editvideo.R.layout.activity_getaudio);
      sKeys.put("layout/activity_getgif_0", com.dorvimex.editvideo.R.layout.activity_getgif);
      sKeys.put("layout/activity_getimage_0", com.dorvimex.editvideo.R.layout.activity_getimage);
      sKeys.put("layout/activity_grayvideo_0", com.dorvimex.editvideo.R.layout.activity_grayvideo);
      sKeys.put("layout/activity_guide_0", com.dorvimex.editvideo.R.layout.activity_guide);
      sKeys.put("layout/activity_imageviewer_0", com.dorvimex.editvideo.R.layout.activity_imageviewer);
      sKeys.put("layout/activity_imgtovideo_0", com.dorvimex.editvideo.R.layout.activity_imgtovideo);
      sKeys.put("layout/activity_infoshare_0", com.dorvimex.editvideo.R.layout.activity_infoshare);
      sKeys.put("layout/activity_main_0", com.dorvimex.editvideo.R.layout.activity_main);
      sKeys.put("layout/activity_mutevideo_0", com.dorvimex.editvideo.R.layout.activity_mutevideo);
      sKeys.put("layout/activity_personinfo_0", com.dorvimex.editvideo.R.layout.activity_personinfo);
      sKeys.put("layout/activity_qa_0", com.dorvimex.editvideo.R.layout.activity_qa);
      sKeys.put("layout/activity_reversevideo_0", com.dorvimex.editvideo.R.layout.activity_reversevideo);
      sKeys.put("layout/activity_rotatevideo_0", com.dorvimex.editvideo.R.layout.activity_rotatevideo);
      sKeys.put("layout/activity_scalevideo_0", com.dorvimex.editvideo.R.layout.activity_scalevideo);
      sKeys.put("layout/activity_selectaudio_0", com.dorvimex.editvideo.R.layout.activity_selectaudio);
      sKeys.put("layout/activity_setting_0", com.dorvimex.editvideo.R.layout.activity_setting);
      sKeys.put("layout/activity_simpleweb_0", com.dorvimex.editvideo.R.layout.activity_simpleweb);
      sKeys.put("layout/activity_splash_0", com.dorvimex.editvideo.R.layout.activity_splash);
      sKeys.put("layout/activity_sysset_0", com.dorvimex.editvideo.R.layout.activity_sysset);
      sKeys.put("layout/activity_systemper_0", com.dorvimex.editvideo.R.layout.activity_systemper);
      sKeys.put("layout/activity_testvideo_0", com.dorvimex.editvideo.R.layout.activity_testvideo);
      sKeys.put("layout/activity_videoplayer_0", com.dorvimex.editvideo.R.layout.activity_videoplayer);
      sKeys.put("layout/fragment_base_pager_0", com.dorvimex.editvideo.R.layout.fragment_base_pager);
      sKeys.put("layout/fragment_edit_0", com.dorvimex.editvideo.R.layout.fragment_edit);
      sKeys.put("layout/fragment_mine_0", com.dorvimex.editvideo.R.layout.fragment_mine);
      sKeys.put("layout/fragment_product_0", com.dorvimex.editvideo.R.layout.fragment_product);
      sKeys.put("layout/fragment_product_audio_0", com.dorvimex.editvideo.R.layout.fragment_product_audio);
      sKeys.put("layout/fragment_product_img_0", com.dorvimex.editvideo.R.layout.fragment_product_img);
      sKeys.put("layout/fragment_product_video_0", com.dorvimex.editvideo.R.layout.fragment_product_video);
      sKeys.put("layout/include_toolbar_0", com.dorvimex.editvideo.R.layout.include_toolbar);
      sKeys.put("layout/item_edit_0", com.dorvimex.editvideo.R.layout.item_edit);
      sKeys.put("layout/item_product_audio_0", com.dorvimex.editvideo.R.layout.item_product_audio);
      sKeys.put("layout/item_product_img_0", com.dorvimex.editvideo.R.layout.item_product_img);
      sKeys.put("layout/item_product_video_0", com.dorvimex.editvideo.R.layout.item_product_video);
      sKeys.put("layout/item_selectaudio_0", com.dorvimex.editvideo.R.layout.item_selectaudio);
      sKeys.put("layout/item_testvideo_0", com.dorvimex.editvideo.R.layout.item_testvideo);
      // view_bannerpoint, the one layout beyond the first block of 50, needs an entry here just
      // like the others.
      sKeys.put("layout/view_bannerpoint_0", com.dorvimex.editvideo.R.layout.view_bannerpoint);
    }
  }
}
