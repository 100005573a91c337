// Stand-in for MVPArms' DefaultAdapter (com.jess.arms.base.DefaultAdapter, shrunk to base.g_2).
package com.jess.arms.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class g_2<T> extends RecyclerView.Adapter<f_2<T>> {
    /** The data. */
    protected List<T> a;
    /** The item click listener. */
    protected b_2<T> b;

    public g_2(List<T> infos) {
        this.a = infos;
    }

    @Override
    public f_2<T> onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(a(viewType), parent, false);
        f_2<T> holder = a(view, viewType);
        holder.a(new f_2.a_2() {
            @Override
            public void a(View view, int position) {
                if (b != null && a.size() > 0) {
                    b.a(view, viewType, a.get(position), position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(f_2<T> holder, int position) {
        holder.setData(a.get(position), position);
    }

    @Override
    public int getItemCount() {
        return a == null ? 0 : a.size();
    }

    /** setOnItemClickListener. */
    public void a(b_2 listener) {
        this.b = listener;
    }

    /** getHolder. */
    public abstract f_2<T> a(View v, int viewType);

    /** The layout id for the view type. */
    public abstract int a(int viewType);

    /** OnRecyclerViewItemClickListener. */
    public interface b_2<T> {
        void a(View view, int viewType, T data, int position);
    }
}
