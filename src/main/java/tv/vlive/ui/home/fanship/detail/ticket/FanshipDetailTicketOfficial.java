package tv.vlive.ui.home.fanship.detail.ticket;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.naver.vapp.R;
import com.naver.vapp.databinding.ViewFanshipDetailTicketOfficialBinding;
import com.naver.vapp.model.v.Fanship;
import com.naver.vapp.utils.DimenCalculator;
import com.naver.vapp.utils.TimeUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Date;

import tv.vlive.ui.home.fanship.detail.view.FanshipDetailDesc;
import tv.vlive.ui.home.fanship.detail.view.FanshipDetailLine;
import tv.vlive.ui.home.fanship.detail.view.FanshipDetailTicket;
import tv.vlive.util.Text;

/**
 * One fanship package shown in the official style: ticket rows, join guide, description blocks and
 * recruiting dates. It starts folded, showing only the first description.
 */
@Keep
public class FanshipDetailTicketOfficial extends FrameLayout {
    private CompositeDisposable disposables = new CompositeDisposable();
    private Fanship.ProductPackage productPackage;
    private boolean isFold = true;

    private FanshipDetailTicket.OnTicketListener listener;

    private ViewFanshipDetailTicketOfficialBinding binder;

    public FanshipDetailTicketOfficial(@NonNull Context context, @NonNull Fanship.ProductPackage productPackage, @NonNull FanshipDetailTicket.OnTicketListener listener) {
        super(context);
        this.productPackage = productPackage;
        this.listener = listener;
        inflate();
        layout();
    }

    @SuppressLint("SetTextI18n")
    private void inflate() {
        // Views are built once here. layout() only toggles visibility and styles, so it can run
        // again on every fold toggle without duplicating children.
        binder = ViewFanshipDetailTicketOfficialBinding.inflate(LayoutInflater.from(getContext()), this, true);

        binder.footerText.setText(productPackage.name);

        if (productPackage.productList != null) {
            // The leading divider is added only when productList is non-null. Each ticket row is
            // followed by its own divider, and products with no ticket are skipped with no
            // divider.
            binder.detailLayout.addView(new FanshipDetailLine(getContext()));
            for (Fanship.Product product : productPackage.productList) {
                if (product.ticket == null) {
                    continue;
                }
                binder.detailLayout.addView(new FanshipDetailTicket(getContext(), productPackage, product, listener));
                binder.detailLayout.addView(new FanshipDetailLine(getContext()));
            }
        }

        String text = getContext().getString(R.string.fanship_join_guide_text);
        // Two spaces are prefixed so the ImageSpan on range 0..1 replaces the first space with the
        // warning icon, and the second space keeps a gap before the text.
        String copy = "  " + text;
        SpannableString spannableString = new SpannableString(copy);
        spannableString.setSpan(new ImageSpan(getContext(), R.drawable.warning) {
            @Override
            public void draw(Canvas canvas, CharSequence text, int start,
                             int end, float x, int top, int y, int bottom,
                             Paint paint) {
                Drawable drawable = getDrawable();
                canvas.save();
                // The icon is drawn 1.5dp lower, and getSize adds 1dp of width. These only nudge
                // the icon's position and spacing.
                canvas.translate(0, DimenCalculator.dpToPx(1.5f));
                drawable.draw(canvas);
                canvas.restore();
            }

            @Override
            public int getSize(Paint paint, CharSequence text,
                               int start, int end,
                               Paint.FontMetricsInt fm) {
                return super.getSize(paint, text, start, end, fm)+DimenCalculator.dpToPx(1.0f);
            }
        }, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binder.priceText.setText(spannableString);


        if (productPackage.desc != null) {
            for (int i = 0; i < productPackage.desc.size(); i++) {
                Fanship.Desc descModel = productPackage.desc.get(i);
                FanshipDetailDesc desc = new FanshipDetailDesc(getContext(), descModel);
                // Only the first description shows the fold toggle and uses a 15dp top margin.
                // Later ones use 20dp. Every description's fold click toggles the whole view.
                if (i == 0) {
                    desc.setFoldVisibility(true);
                    desc.setTopMargin(15);
                } else {
                    desc.setFoldVisibility(false);
                    desc.setTopMargin(20);
                }
                desc.setOnFoldClickListener(v -> fold());
                binder.ticketLayout.addView(desc);
            }
        }

        // The recruiting range and the period range both render as "start~end". How an unparsable
        // or null time shows depends on TimeUtils.
        String startRecruitTime = TimeUtils.toDateString(TimeUtils.toDate(productPackage.recruitingStartAt));
        String endRecruitTime = TimeUtils.toDateString(TimeUtils.toDate(productPackage.recruitingEndAt));
        binder.countText.setText(startRecruitTime + "~" + endRecruitTime);

        String startTime = TimeUtils.toDateString(TimeUtils.toDate(productPackage.startAt));
        String endTime = TimeUtils.toDateString(TimeUtils.toDate(productPackage.endAt));
        binder.dateText.setText(startTime + "~" + endTime);

        binder.noticeView.setOnClickListener(v -> fold());
        binder.noticeView.official();
    }

    /**
     * Applies the recruiting-state header and the fold state. It is called from the constructor
     * and again from fold().
     */
    private void layout() {
        Date now = new Date();
        Date recruitingStart = TimeUtils.toDate(productPackage.recruitingStartAt);
        Date recruitingEnd = TimeUtils.toDate(productPackage.recruitingEndAt);
        TimeUtils.toDate(productPackage.startAt);
        TimeUtils.toDate(productPackage.endAt);
        // Exact boundary instants fall through every branch, because before and after are both
        // strict. The header keeps whatever the previous call set, or the layout default on first
        // call.
        if (recruitingStart != null && now.before(recruitingStart)) {
            // 모집하기 전: 모집 시작까지 남은 날 수 계산
            float day = (recruitingStart.getTime() - now.getTime()) / (1000.0f * 60 * 60 * 24);
            // At 24 hours or less the title is hidden rather than showing D-0.
            if (day <= 1) {
                // 하루 이하로 남았을 때: 타이틀 숨김
                binder.titleText.setVisibility(GONE);
            } else {
                // 하루 넘게 남았을 때: D-day 표시
                String dDayText = getContext().getString(R.string.d_day);
                binder.titleText.setVisibility(VISIBLE);
                binder.titleText.setText(String.format(dDayText, (int) day));
                binder.countText.setTextColor(Color.parseColor("#66ffffff"));
                Text.setTextAppearance(binder.countText, R.style.RobotoRegular);
            }
        } else if (recruitingStart != null && recruitingEnd != null && now.after(recruitingStart) && now.before(recruitingEnd)){
            // 모집 기간 중 : 모집기간 강조
            binder.titleText.setVisibility(GONE);
            binder.titleText.setText("");
            binder.countText.setTextColor(Color.parseColor("#ffffff"));
            Text.setTextAppearance(binder.countText, R.style.RobotoBold);
        } else if (recruitingEnd != null && now.after(recruitingEnd)) {
            // 모집 마감된 후 : 마감 문구 표시
            binder.titleText.setVisibility(VISIBLE);
            binder.titleText.setText(R.string.end_of_recruitment);
            binder.countText.setTextColor(Color.parseColor("#66ffffff"));
            Text.setTextAppearance(binder.countText, R.style.RobotoRegular);
        }

        // The notice is shown only when unfolded.
        binder.noticeView.setVisibility(isFold ? GONE : VISIBLE);

        // Folded shows only child 0, and tells it to show its folded state without animation.
        // Unfolded shows every child but does not reset child 0's own fold state here.
        for (int i = 0; i < binder.ticketLayout.getChildCount(); i++) {
            View view = binder.ticketLayout.getChildAt(i);
            if (isFold) {
                view.setVisibility(i == 0 ? VISIBLE : GONE);
                if (i == 0 && view instanceof FanshipDetailDesc) {
                    FanshipDetailDesc desc = (FanshipDetailDesc) view;
                    desc.setFold(isFold, false);
                }
            } else {
                view.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Invoked from the notice view and every description's fold click. Each call flips the state
     * and re-applies layout().
     */
    private void fold() {
        isFold = !isFold;
        layout();
    }
}
