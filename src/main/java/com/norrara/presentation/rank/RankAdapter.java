package com.norrara.presentation.rank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.norrara.models.User;
import com.norrara.presentation.R;
import com.norrara.presentation.ui.customViews.AvatarView;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

@Metadata(d1 = "\0<\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\n\n\u0002\u0010 \n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\0 \u001d2\u0012\u0012\u0004\u0012\u00020\u0002\u0012\b\u0012\u00060\u0003R\u00020\u00000\u0001:\u0003\u001d\u001e\u001fB6\u0012\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012#\u0010\u0006\u001a\u001f\u0012\u0015\u0012\u0013\u0018\u00010\u0005\u00a2\u0006\f\b\b\u0012\b\b\t\u0012\u0004\b\b(\n\u0012\u0004\u0012\u00020\u000b0\u0007\u00a2\u0006\u0002\u0010\fJ\u0010\u0010\u0012\u001a\u00020\u00052\u0006\u0010\u0013\u001a\u00020\u0005H\u0016J\u0014\u0010\u0014\u001a\u00020\u000b2\f\u0010\u0015\u001a\b\u0012\u0004\u0012\u00020\u00020\u0016J\u001c\u0010\u0017\u001a\u00020\u000b2\n\u0010\u0018\u001a\u00060\u0003R\u00020\u00002\u0006\u0010\u0013\u001a\u00020\u0005H\u0016J\u001c\u0010\u0019\u001a\u00060\u0003R\u00020\u00002\u0006\u0010\u001a\u001a\u00020\u001b2\u0006\u0010\u001c\u001a\u00020\u0005H\u0016R.\u0010\u0006\u001a\u001f\u0012\u0015\u0012\u0013\u0018\u00010\u0005\u00a2\u0006\f\b\b\u0012\b\b\t\u0012\u0004\b\b(\n\u0012\u0004\u0012\u00020\u000b0\u0007\u00a2\u0006\b\n\0\u001a\u0004\b\r\u0010\u000eR\u0015\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u00a2\u0006\n\n\u0002\u0010\u0011\u001a\u0004\b\u000f\u0010\u0010\u00a8\u0006 ", d2 = {"Lcom/norrara/presentation/ui/adapters/RankAdapter;",
        "Landroidx/recyclerview/widget/ListAdapter;", "Lcom/norrara/models/User;",
        "Lcom/norrara/presentation/ui/adapters/RankAdapter$RankViewHolder;", "userId", "", "clickListener",
        "Lkotlin/Function1;", "Lkotlin/ParameterName;", "name", "id", "",
        "(Ljava/lang/Integer;Lkotlin/jvm/functions/Function1;)V", "getClickListener",
        "()Lkotlin/jvm/functions/Function1;", "getUserId", "()Ljava/lang/Integer;", "Ljava/lang/Integer;",
        "getItemViewType", "position", "isLoading", "currentList", "", "onBindViewHolder", "holder",
        "onCreateViewHolder", "parent", "Landroid/view/ViewGroup;", "viewType", "Companion", "RankViewHolder",
        "ViewType", "presentation_release"}, mv = {1, 1, 15})
public final class RankAdapter extends ListAdapter<User, RankAdapter.RankViewHolder> {

   private static final UserDiffCallback diffCallback = new UserDiffCallback();
   private final Function1<Integer, Unit> clickListener;
   private final Integer userId;
   public static final Companion companion = new Companion(null);

   public RankAdapter(Integer userId, Function1<? super Integer, Unit> clickListener) {
      super(diffCallback);
      Intrinsics.checkParameterIsNotNull(clickListener, "clickListener");
      this.userId = userId;
      this.clickListener = (Function1<Integer, Unit>)clickListener;
   }

   @Override
   public void onBindViewHolder(RankViewHolder holder, int position) {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      User item = super.getItem(position);
      Intrinsics.checkExpressionValueIsNotNull(item, "getItem(position)");
      holder.bindUser(item, position);
   }

   public final Function1<Integer, Unit> getClickListener() {
      return this.clickListener;
   }

   public final Integer getUserId() {
      return this.userId;
   }

   @Override
   public RankAdapter.RankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      RankViewHolder holder;
      if(viewType == RankAdapter.ViewType.BOTTOM_LOADING.getValue()) {
         View loadingView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom_loading, parent, false);
         Intrinsics.checkExpressionValueIsNotNull(loadingView, "LayoutInflater.from(pare\u2026m_loading, parent, false)");
         holder = new RankViewHolder(loadingView);
      } else {
         View rankView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rank, parent, false);
         Intrinsics.checkExpressionValueIsNotNull(rankView, "LayoutInflater.from(pare\u2026item_rank, parent, false)");
         holder = new RankViewHolder(rankView);
      }

      return holder;
   }

   @Override
   public int getItemViewType(int position) {
      User user = super.getItem(position);
      Integer id = user.getId();
      int loadingValue = RankAdapter.ViewType.BOTTOM_LOADING.getValue();
      int viewType;
      if(id != null && id.intValue() == loadingValue) {
         viewType = RankAdapter.ViewType.BOTTOM_LOADING.getValue();
      } else {
         viewType = RankAdapter.ViewType.USER.getValue();
      }

      return viewType;
   }

   /**
    * Submits a copy, so a list that grew in place still differs from the one shown.
    */
   public final void setUsers(List<User> users) {
      super.submitList(new ArrayList<>(users));
   }

   /*
    * Appends a placeholder user that shows the loading row, unless the list already has one.
    * */
   public final void isLoading(List<User> currentList) {
      Intrinsics.checkParameterIsNotNull(currentList, "currentList");
      List<User> items = CollectionsKt.toMutableList(currentList);
      User loadingUser = new User(Integer.valueOf(RankAdapter.ViewType.BOTTOM_LOADING.getValue()), null, null, null, null, null, null, 0, 0, 0, null);
      Collection<User> loadingItems = new ArrayList<>();
      Iterator<User> iterator = items.iterator();

      boolean matches;
      while(iterator.hasNext()) {
         User it = iterator.next();
         Integer id = it.getId();
         int loadingValue = RankAdapter.ViewType.BOTTOM_LOADING.getValue();
         if(id != null && id.intValue() == loadingValue) {
            matches = true;
         } else {
            matches = false;
         }

         if(matches) {
            loadingItems.add(it);
         }
      }

      matches = !loadingItems.isEmpty();
      if(!matches) {
         items.add(loadingUser);
         super.submitList(items);
      }

   }

   public final class RankViewHolder extends RecyclerView.ViewHolder {
      final RankAdapter adapter;

      public RankViewHolder(View view) {
         super(view);
         Intrinsics.checkParameterIsNotNull(view, "view");
         this.adapter = RankAdapter.this;
      }

      public final void bindUser(User user, int position) {
         Intrinsics.checkParameterIsNotNull(user, "user");
         View rowView = itemView;
         AvatarView avatarView = (AvatarView)rowView.findViewById(R.id.itemRankIv);
         if(avatarView != null) {
            avatarView.setUser(user, false, null);
         }

         TextView textView = (TextView)rowView.findViewById(R.id.itemRankTvUsername);
         if(textView != null) {
            textView.setText(user.getUsername());
         }

         textView = (TextView)rowView.findViewById(R.id.itemRankTvRank);
         if(textView != null) {
            textView.setText(String.valueOf(position + 1));
         }

         textView = (TextView)rowView.findViewById(R.id.itemRankTvPoints);
         if(textView != null) {
            textView.setText(String.valueOf(user.getPoints()));
         }

         rowView.setOnClickListener(getItemViewType() == RankAdapter.ViewType.USER.getValue() ? new RankItemClickListener(this, user, position) : null);
         // The current user's row is highlighted
         if(Intrinsics.areEqual(user.getId(), RankAdapter.this.getUserId())) {
            View highlightedView = itemView;
            Intrinsics.checkExpressionValueIsNotNull(highlightedView, "itemView");
            highlightedView.setBackgroundColor(ContextCompat.getColor(highlightedView.getContext(), R.color.brand));
            TextView usernameView = (TextView)rowView.findViewById(R.id.itemRankTvUsername);
            if(usernameView != null) {
               View contextView = itemView;
               Intrinsics.checkExpressionValueIsNotNull(contextView, "itemView");
               usernameView.setTextColor(ContextCompat.getColor(contextView.getContext(), R.color.white));
            }
         } else {
            View plainView = itemView;
            Intrinsics.checkExpressionValueIsNotNull(plainView, "itemView");
            plainView.setBackgroundColor(ContextCompat.getColor(plainView.getContext(), R.color.transparent));
            TextView usernameView = (TextView)rowView.findViewById(R.id.itemRankTvUsername);
            if(usernameView != null) {
               View contextView = itemView;
               Intrinsics.checkExpressionValueIsNotNull(contextView, "itemView");
               usernameView.setTextColor(ContextCompat.getColor(contextView.getContext(), R.color.brand));
            }
         }

      }
   }

   public static final class Companion {

      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
       private static enum ViewType {
           USER(0),
           BOTTOM_LOADING(-1);

           private final int value;

           private ViewType(int value) {
               this.value = value;
           }

           public final int getValue() {
               return this.value;
           }
       }
    }
