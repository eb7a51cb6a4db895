/*
 * Shows a paged grid of call screen previews. Each row draws its thumbnail plus a rotating sample
 * caller name, number and avatar. Binding decides whether a row shows a lock badge or an assigned
 * badge. It uses the lock feature flag, the item's rewarded flag, a list of unlocked URLs, and the
 * default and per-contact assignments read from CallScreenStore when the adapter is built.
 * Changing the flag or the unlocked list rebinds every row. A tap reports the item and its final
 * locked state to the listener.
 */
package com.zalvitra.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zalvitra.R;
import com.zalvitra.databinding.CcItemCallscreenBinding;
import com.zalvitra.model.CallScreen;
import com.zalvitra.util.CallScreenStore;

import java.util.HashSet;
import java.util.List;

/**
 * Both setters redraw every row because a change to the flag or to the unlocked list can alter the
 * badge of any item.
 */
@SuppressLint("NotifyDataSetChanged")
public class CallScreenAdapter extends PagingDataAdapter<CallScreen, CallScreenAdapter.PhotoViewHolder> {
    private OnItemClickListener clickListener;
    private boolean isLockedFeatureEnabled = false;
    /**
     * This field and the next are read from CallScreenStore once, at construction, so later
     * assignments show only in a newly built adapter.
     */
    private final String selectedId = CallScreenStore.getDefaultCallScreen();
    private final HashSet<String> selectedForUserIds = CallScreenStore.getUserCallScreenIds();
    /**
     * Holds item URLs, not ids; a matching URL clears the lock even for a rewarded item. Null
     * means nothing is unlocked.
     */
    private List<String> unLockedUrlList;

    public CallScreenAdapter() {
        super(CallScreen.CALLBACK);
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setLockedFeature(boolean isLockedFeatureEnabled) {
        this.isLockedFeatureEnabled = isLockedFeatureEnabled;
        notifyDataSetChanged();
    }

    public void setUnlockedUrlList(List<String> unLockedUrlList) {
        this.unLockedUrlList = unLockedUrlList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoViewHolder(CcItemCallscreenBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @SuppressLint({"CheckResult", "RtlHardcoded"})
    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        CallScreen item = getItem(position);
        CcItemCallscreenBinding binding = holder.binding;
        Glide.with(holder.itemView.getContext()).load(item.getThumbnail())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                .into(binding.img);

        // Sample callers repeat every six rows; for example, position 7 gives 7 % 6 = 1, the
        // second caller.
        FakeCaller fakeCaller = FAKE_CALLERS[position % FAKE_CALLERS.length];
        binding.name.setText(fakeCaller.nameRes);
        binding.status.setText(fakeCaller.numberRes);
        Glide.with(holder.itemView.getContext()).load(fakeCaller.avatarRes)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(500)))
                .into(binding.avatar);

        String id = item.getIdForFile();
        boolean selected = id.equals(selectedId);
        boolean selectedForUser = selectedForUserIds.contains(id);
        // Locked only when the feature is on and getRewarded() is a non-null true; a null rewarded
        // value counts as unlocked.
        boolean isLocked = isLockedFeatureEnabled && item.getRewarded() != null && item.getRewarded() ? true : false;
        if (unLockedUrlList != null && unLockedUrlList.contains(item.getUrl())) {
            isLocked = false;
        }
        binding.locked.setVisibility(isLocked ? View.VISIBLE : View.GONE);
        // An item assigned as default or to a contact hides the lock badge. The default assignment
        // takes the phone icon over the person icon when both apply.
        if (selected || selectedForUser) {
            binding.assigned.setVisibility(View.VISIBLE);
            binding.locked.setVisibility(View.GONE);
            Glide.with(holder.itemView.getContext())
                    .load(selected ? R.drawable.cc_ic_assigned_phone_result : R.drawable.cc_ic_assigned_person_result)
                    .into(binding.assigned);
        } else {
            binding.assigned.setVisibility(View.GONE);
        }
        // Read from the badge after the assigned branch may have hidden it, so assigned items are
        // reported as unlocked whatever isLocked was.
        boolean isLockedFinal = binding.locked.getVisibility() == View.VISIBLE && isLockedFeatureEnabled;
        holder.itemView.setOnClickListener(v -> {
            // No null check here, so setClickListener must run before any row can be tapped.
            clickListener.onItemClick(item, isLockedFinal);
        });
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        CcItemCallscreenBinding binding;

        public PhotoViewHolder(@NonNull CcItemCallscreenBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class FakeCaller {
        /**
         * Each field holds a resource id: strings for the name and number, a drawable for the
         * avatar.
         */
        public int avatarRes, nameRes, numberRes;

        public FakeCaller(int nameRes, int numberRes, int avatarRes) {
            this.avatarRes = avatarRes;
            this.nameRes = nameRes;
            this.numberRes = numberRes;
        }
    }

    public static final FakeCaller[] FAKE_CALLERS = {
            new FakeCaller(R.string.cc_fakename_1, R.string.cc_fakenumber_1, R.drawable.cc_fakeavatar_1),
            new FakeCaller(R.string.cc_fakename_2, R.string.cc_fakenumber_2, R.drawable.cc_fakeavatar_2),
            new FakeCaller(R.string.cc_fakename_3, R.string.cc_fakenumber_3, R.drawable.cc_fakeavatar_3),
            new FakeCaller(R.string.cc_fakename_4, R.string.cc_fakenumber_4, R.drawable.cc_fakeavatar_4),
            new FakeCaller(R.string.cc_fakename_5, R.string.cc_fakenumber_5, R.drawable.cc_fakeavatar_5),
            new FakeCaller(R.string.cc_fakename_6, R.string.cc_fakenumber_6, R.drawable.cc_fakeavatar_6),
    };

    public interface OnItemClickListener {
        /**
         * The boolean carries the row's final locked state, under the name isPro.
         */
        void onItemClick(CallScreen callScreen, boolean isPro);
    }
}
