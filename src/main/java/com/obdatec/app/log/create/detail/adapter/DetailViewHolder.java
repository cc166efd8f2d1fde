/*
 * Base for every detail row holder. The adapter calls bind with the model and listener; bind does
 * nothing here and subclasses override it. The two helpers give one light colour for placeholder
 * text and one dark colour for entered values.
 */
package com.obdatec.app.log.create.detail.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.app.R;
import com.obdatec.app.log.create.detail.OnDetailListener;
import com.obdatec.app.log.create.detail.model.Detail;

public abstract class DetailViewHolder extends RecyclerView.ViewHolder {

    public DetailViewHolder(View itemView) {
        super(itemView);
    }

    protected void putEmptyStateTextColor(TextView textView) {
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.light_text));
    }

    protected void putFilledStateTextColor(TextView textView) {
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.dark_text));
    }

    public void bind(Detail detail, OnDetailListener listener){}
}
