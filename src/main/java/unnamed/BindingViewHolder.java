package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** A ViewHolder for a binding class, inflated through its static inflate(LayoutInflater, ViewGroup, boolean). */
public class BindingViewHolder<B extends ViewBinding> extends RecyclerView.ViewHolder {
    public final B binding;

    public BindingViewHolder(@NonNull ViewGroup parent, @NonNull Class<B> bindingClass) {
        this(inflate(parent, bindingClass));
    }

    private BindingViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    private static <B extends ViewBinding> B inflate(ViewGroup parent, Class<B> bindingClass) {
        try {
            return bindingClass.cast(bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, LayoutInflater.from(parent.getContext()), parent, false));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot inflate " + bindingClass.getName(), e);
        }
    }
}
