package tv.vlive.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.naver.vapp.model.vfan.channel.Chat;
import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VListDialog;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.ChannelModelKt;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.Arrays;
import java.util.List;

public class SelectChannelDialog  extends VListDialog {

  /**
   * Shared by the item presenter and the dialog. Once complete() has run, select() does nothing,
   * so taps after dismissal are ignored.
   */
  public static class OnItemSelectedHandler {
    final PublishSubject<ChannelHolder> selectionSubject = PublishSubject.create();

    private boolean completed;

    public final void select(ChannelHolder next) {
      if (!completed) {
        selectionSubject.onNext(next);
      }
    }

    /**
     * Idempotent; only the first call completes the subject.
     */
    void complete() {
      if (!completed) {
        completed = true;
        selectionSubject.onComplete();
      }
    }
  }

  public static class ChannelHolder {

    public enum HolderType {
      COMMON,
      FANSHIP_CHAT
    }

    public final ObservableField<String> profileImage;
    public final ObservableBoolean channelPlus;
    public final ObservableField<String> name;

    public final ObservableBoolean selected;
    public final boolean last;
    public final ObservableField<Object> chat;

    public final HolderType type;

    public ChannelHolder(ChannelModel channelModel, boolean isSelected, boolean last) {
      this.profileImage = new ObservableField<>(channelModel.getProfileImg());
      this.channelPlus = new ObservableBoolean(ChannelModelKt.isChannelPlus(channelModel));
      this.name = new ObservableField<>(channelModel.getName());
      this.selected = new ObservableBoolean(isSelected);
      this.last = last;
      this.chat = new ObservableField<>();
      this.type = HolderType.COMMON;
    }

    public ChannelHolder(ChannelModel channelModel, boolean isSelected, boolean last, HolderType type, Object chat) {
      this.profileImage = new ObservableField<>(channelModel.getProfileImg());
      this.channelPlus = new ObservableBoolean(ChannelModelKt.isChannelPlus(channelModel));
      this.name = new ObservableField<>(channelModel.getName());
      this.selected = new ObservableBoolean(isSelected);
      this.last = last;
      this.chat = new ObservableField<>(chat);
      this.type = type;
    }

    public String getChatTitle() {
      // Empty string for any holder that isFanshipChat() rejects.
      return isFanshipChat() ? ((Chat)this.chat.get()).getDefaultChat().getTitle() : "";
    }

    public boolean isFanshipChat() {
      // True only for FANSHIP_CHAT holders whose chat is a Chat that has a default chat.
      return (type == HolderType.FANSHIP_CHAT) && (this.chat.get() instanceof Chat) && (this.chat.get() != null) && (((Chat)this.chat.get()).getDefaultChat() != null);
    }
  }

  private final CompositeDisposable disposables = new CompositeDisposable();

  public static class Builder extends VListDialog.Builder {

    private final PresenterAdapter adapter;
    private final OnItemSelectedHandler handler = new OnItemSelectedHandler();

    public Builder(@NonNull Context context) {
      this(context, new PresenterAdapter());
    }

    private Builder(@NonNull Context context, @NonNull PresenterAdapter adapter) {
      super(context, adapter);
      adapter.addPresenter(new BindingPresenter(ChannelHolder.class, R.layout.view_select_channel_dialog_item, handler));
      this.adapter = adapter;
    }

    public Builder setChannels(int selectedIndex, ChannelModel ... channels) {
      return setChannels(selectedIndex, Arrays.asList(channels));
    }

    public Builder setChannels(int selectedIndex, List<ChannelModel> channels) {
      // For example, with 3 channels and selectedIndex 1, selected is false, true, false and last
      // is false, false, true. An out-of-range index selects nothing. Repeated calls append rows.
      for (int i = 0; i < channels.size(); i++) {
        ChannelHolder holder = new ChannelHolder(
            channels.get(i), i == selectedIndex, i == channels.size() - 1);
        adapter.addObject(holder);
      }
      return this;
    }

    /**
     * Every row shows the same channel's image and name, each with its own chat.
     */
    public Builder setFanshipChats(int selectedIndex, ChannelModel channel, List<Chat> items) {
      for (int i = 0; i < items.size(); i++) {
        ChannelHolder holder = new ChannelHolder(channel, i == selectedIndex,
                i == items.size() - 1, ChannelHolder.HolderType.FANSHIP_CHAT, items.get(i));
        adapter.addObject(holder);
      }
      return this;
    }

    @Override
    public VListDialog.Builder setDismissListener(DialogInterface.OnDismissListener onDismissListener) {
      // The handler is completed before the caller's listener runs, and a null listener is
      // allowed.
      return super.setDismissListener((DialogInterface.OnDismissListener) dialog -> {
        handler.complete();
        if (onDismissListener != null) {
          onDismissListener.onDismiss(dialog);
        }
      });
    }

    @Override
    protected VListDialog createDialog(Context context, Dialog dialog, PresenterAdapter adapter) {
      // The dialog gets the same handler the item presenter uses.
      return new SelectChannelDialog(context, dialog, adapter, handler);
    }
  }

  SelectChannelDialog(Context context, Dialog dialog, PresenterAdapter adapter, OnItemSelectedHandler handler) {
    super(context, dialog, adapter);
    // Subscribed at construction, so selections start flowing before the dialog is shown.
    disposables.add(handler.selectionSubject.subscribe(this::selectHolder));
  }

  private void selectHolder(ChannelHolder selected) {
    PresenterAdapter adapter = getAdapter();
    for (int i = 0; i < adapter.getItemCount(); i++) {
      ChannelHolder holder = (ChannelHolder) adapter.getObject(i);
      // Rows are compared by reference, so only the tapped holder ends up selected.
      holder.selected.set(holder == selected);
    }
  }

  @Override
  public void cancel() {
    disposables.clear();
    super.cancel();
  }

  @Override
  public void dismiss() {
    disposables.clear();
    super.dismiss();
  }

  /**
   * Index of the first selected row, or -1 if none is selected.
   */
  public int getSelectedIndex() {
    PresenterAdapter adapter = getAdapter();
    for (int i = 0; i < adapter.getItemCount(); i++) {
      ChannelHolder holder = (ChannelHolder) adapter.getObject(i);
      if (holder.selected.get()) {
        return i;
      }
    }
    return -1;
  }
}
