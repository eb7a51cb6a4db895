/*
 * Displays a list of cards, each drawn from a title and an icon resource, and passes the tapped
 * card to the consumer given at construction. The list is kept by reference, so outside changes
 * appear only after a notify call on this adapter.
 */
package com.zalvitra.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitra.CardHolder;
import com.zalvitra.databinding.CcCardBinding;

import java.util.ArrayList;
import java.util.List;

public class CardsAdapter extends RecyclerView.Adapter<CardsAdapter.CardViewHolder> {
    private final List<CardHolder.CardItem> cards;
    private final Consumer<CardHolder.CardItem> listener;

    public CardsAdapter(List<CardHolder.CardItem> cards, Consumer<CardHolder.CardItem> listener) {
        this.listener = listener;
        // A null list becomes an empty one, so the count and binding never touch null.
        this.cards = cards == null ? new ArrayList<>() : cards;
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        CardHolder.CardItem cardItem = cards.get(position);
        // The handler is reattached on every bind so that a recycled view reports the card it now
        // shows.
        holder.itemView.setOnClickListener(view -> listener.accept(cardItem));
        holder.binding.txt.setText(cardItem.getTitleRes());
        holder.binding.img.setImageResource(cardItem.getIconRes());
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardViewHolder(CcCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    static class CardViewHolder extends RecyclerView.ViewHolder {
        CcCardBinding binding;

        public CardViewHolder(@NonNull CcCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
