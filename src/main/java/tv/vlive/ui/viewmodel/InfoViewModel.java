package tv.vlive.ui.viewmodel;

import android.view.View;

import com.peldatia.vfan.entity.Channel;
import com.peldatia.vfan.entity.Role;
import com.peldatia.vfan.entity.board.Author;
import com.peldatia.vfan.feature.board.detail.PostViewFragment;
import com.peldatia.vfan.util.DateUtility;
import com.naver.support.zenrorex.UkeViewModel;
import com.naver.vapp.R;

import tv.vlive.ui.model.Info;

/**
 * Post info header; reads the author, channel and post from the bound Info model.
 */
public class InfoViewModel extends UkeViewModel<Info> {

    /**
     * Blocks repeat refresh events until toggleInfo clears it.
     */
    private boolean actionPending;

    public InfoViewModel() {
    }

    public Author getAuthor2() {
        return model().getPost().getAuthor();
    }

    public String getLevelText() {
        Author author = getAuthor2();
        // A null author gives an empty label, such as "" in place of "LV 3".
        return author == null ? "" : "LV " + author.getLevel();
    }

    public String getDisplayName() {
        // A celeb or higher author on a media channel is shown under the channel's name; any other
        // author shows their nickname, or "" when there is no author.
        return model().getChannel().isMediaChannel() && isCelebAuthor() ?
                model().getChannel().getChannelName() : getAuthor2() == null ? "" : getAuthor2().getNickname();
    }

    public String getProfileImageUrl() {
        return model().getChannel().isMediaChannel() && isCelebAuthor() ?
                model().getChannel().getChannelProfileImg() : getAuthor2() == null ? "" : getAuthor2().getProfileImage();
    }

    public int getLevelVisibility() {
        Author author = getAuthor2();
        // Shown only for a MEMBER who has a level, and never on a plus channel.
        return author == null ? View.GONE
                : !model().getChannel().isPlusChannel() && author.hasLevel() && author.getRole() == Role.MEMBER
                ? View.VISIBLE : View.GONE;
    }

    public CharSequence getCreatedAtText() {
        return DateUtility.formatDate(context(), model().getPost().getCreatedAt(), R.string.vfan_dateformat_list);
    }

    public boolean isCelebAuthor() {
        Author author = getAuthor2();
        if (author == null) {
            return false;
        }
        Role role = author.getRole();
        // A null role counts as not celeb.
        if (role == null) {
            return false;
        }
        return role.isAboveCeleb();
    }

    public boolean isHiddenPost() {
        return isChannelPlusMember() && (!model().getPost().isVisibleToAuthorizedUsers());
    }

    public boolean canTranslate() {
        Info info = model();
        Channel channel = info.getChannel();
        // The post must be translatable for the label. On top of that, either the channel is known
        // and is not a media channel, or the item is at position 0.
        return info.getPost().isTranslatable(info.getLabel())
                && (channel != null && !channel.isMediaChannel() || info.getPosition() == 0);
    }

    public boolean isInfoFlagged() {
        return model().isSelected();
    }

    private boolean isChannelPlusMember() {
        Author author = getAuthor2();

        if (author == null) {
            return false;
        }

        return author.getRole() == Role.MEMBER && author.isChannelPlus();
    }

    public boolean isTop() {
        Info info = model();
        return info.getPosition() == 1;
    }

    public void notifyPrimaryAction() {
        Info info = model();
        event().emit(new PostViewFragment.UkeEvent(info, 1));
    }

    public void notifySecondaryAction() {
        Info info = model();
        event().emit(new PostViewFragment.UkeEvent(info, 0));
    }

    public void requestRefresh() {
        // Only one refresh event can be in flight; later calls do nothing until toggleInfo resets
        // the flag.
        if (actionPending) {
            return;
        }
        actionPending = true;
        // Code 25 carries this view model itself, while the codes above carry the Info.
        event().emit(new PostViewFragment.UkeEvent(this, 25));
    }

    public void toggleInfo() {
        Info info = model();
        info.setSelected(!info.isSelected());

        // Clearing the flag lets the next requestRefresh emit again.
        actionPending = false;
    }
}
