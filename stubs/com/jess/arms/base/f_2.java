// Stand-in for MVPArms' BaseHolder (com.jess.arms.base.BaseHolder, shrunk to base.f_2).
package com.jess.arms.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public abstract class f_2<T> extends RecyclerView.ViewHolder implements View.OnClickListener {
    private a_2 onViewClickListener;

    public f_2(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        ButterKnife.bind(this, itemView);
    }

    public abstract void setData(T data, int position);

    @Override
    public void onClick(View view) {
        if (onViewClickListener != null) {
            onViewClickListener.a(view, getAdapterPosition());
        }
    }

    /** setOnItemClickListener. */
    public void a(a_2 listener) {
        this.onViewClickListener = listener;
    }

    /** OnViewClickListener. */
    public interface a_2 {
        void a(View view, int position);
    }
}
