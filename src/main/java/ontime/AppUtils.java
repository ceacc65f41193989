/*
 * Static helpers grouped in one abstract class: geometry, a main-thread check, reflection over
 * java.lang.reflect.Type, map marker and line-colour lookups, combinatorial counting, ad and
 * activity binding, and RxJava scheduling shortcuts. getCollectionItemType goes through
 * getSupertypeArgument into Moshi's Util to resolve a generic supertype, then takes its first
 * argument. countCombinations builds on sum and binomialCoefficient, and createMarkerIcon sizes
 * its content with dpToPx. The only shared mutable state is the per-activity list in
 * ActivityBindingRegistry.bindings that bindToActivity appends to.
 */
package ontime;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.maps.android.ui.IconGenerator;
import com.squareup.moshi.internal.Util;
import com.squareup.moshi.internal.Util.ParameterizedTypeImpl;
import com.ellanix.easybus.R;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nullable;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.internal.operators.completable.CompletableSubscribeOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class AppUtils {

  /**
   * Adds 0.5 with the sign of value and lets the int cast truncate toward zero, so halves round
   * away from zero: 2.5 gives 3, -2.5 gives -3, and -2.4 becomes -2.9 and then -2.
   */
  public static int round(float value) {
    return (int) (value + ((value < 0.0F) ? -0.5F : 0.5F));
  }

  /**
   * Euclidean distance in float; for example (0,0) and (3,4) give 5.
   */
  public static float distance(float x1, float y1, float x2, float y2) {
    float distX = x1 - x2;
    float distY = y1 - y2;
    return (float) Math.sqrt(distX * distX + distY * distY);
  }

  public static float intDistance(int x1, int y1, int x2, int y2) {
    int distX = x1 - x2;
    int distY = y1 - y2;
    // The squares are computed in int, so distX * distX + distY * distY must stay below 2^31 or
    // the sum overflows before the square root.
    return (float) Math.sqrt(distX * distX + distY * distY);
  }

  /**
   * Compares Looper objects by identity; a thread with no Looper gets null from myLooper() and
   * also fails.
   */
  public static void checkMainThread() {
    if (Looper.getMainLooper() != Looper.myLooper()) {
      throw new IllegalStateException("Must be called from the main thread.");
    }
  }

  /**
   * Compares by structure so that different Type implementations can match: String[].class equals
   * a GenericArrayType whose component is String, and parameterized types match on owner, raw type
   * and arguments.
   */
  public static boolean typesEqual(@Nullable Type a, @Nullable Type b) {
    if (a == b) {
      return true; // Also handles (a == null && b == null).

    } else if (a instanceof Class) {
      // Class already specifies its owner and type arguments.
      if (b instanceof GenericArrayType) {
        return typesEqual(((Class<?>) a).getComponentType(), ((GenericArrayType) b).getGenericComponentType());
      }

      return a.equals(b);
    } else if (a instanceof ParameterizedType) {
      if (!(b instanceof ParameterizedType)) {
        return false;
      }

      ParameterizedType pa = (ParameterizedType) a;
      ParameterizedType pb = (ParameterizedType) b;
      // The arguments are compared below with Arrays.equals, which calls each element's own equals
      // rather than typesEqual, so nested arguments must agree by their own equals.
      Type[] typeArguments0 = pa instanceof ParameterizedTypeImpl
              ? ((ParameterizedTypeImpl) pa).typeArguments
              : pa.getActualTypeArguments();
      Type[] typeArguments1 = pb instanceof ParameterizedTypeImpl
              ? ((ParameterizedTypeImpl) pb).typeArguments
              : pb.getActualTypeArguments();

      // If arguments are equal and owner/declaring class is equal then the type is equal
      return typesEqual(pa.getOwnerType(), pb.getOwnerType())
              && pa.getRawType().equals(pb.getRawType())
              && Arrays.equals(typeArguments0, typeArguments1);

    } else if (a instanceof GenericArrayType) {
      if (b instanceof Class) {
        return typesEqual(((Class<?>) b).getComponentType(), ((GenericArrayType) a).getGenericComponentType());
      }

      if (!(b instanceof GenericArrayType)) {
        return false;
      }

      GenericArrayType ga = (GenericArrayType) a;
      GenericArrayType gb = (GenericArrayType) b;
      return typesEqual(ga.getGenericComponentType(), gb.getGenericComponentType());

    } else if (a instanceof WildcardType) {
      if (!(b instanceof WildcardType)) {
        return false;
      }

      WildcardType wa = (WildcardType) a;
      WildcardType wb = (WildcardType) b;
      return Arrays.equals(wa.getUpperBounds(), wb.getUpperBounds())
              && Arrays.equals(wa.getLowerBounds(), wb.getLowerBounds());

    } else if (a instanceof TypeVariable) {
      if (!(b instanceof TypeVariable)) {
        return false;
      }

      TypeVariable<?> va = (TypeVariable<?>) a;
      TypeVariable<?> vb = (TypeVariable<?>) b;
      // Type variables match only when declared by the identical generic declaration object and
      // named alike, so T of two different classes differs.
      return va.getGenericDeclaration() == vb.getGenericDeclaration()
              && va.getName().equals(vb.getName());

    }

    // Reached for a null a with a non-null b, or for a Type kind not handled above.
    return false;
  }

  /**
   * Returns supertype in generic form as seen from parametrizedType; for example ArrayList<String>
   * with receivedType ArrayList and supertype Collection resolves to Collection<String>. It throws
   * IllegalArgumentException without a message when receivedType is not a subtype of supertype.
   */
  public static Type getSupertypeArgument(Type parametrizedType, Class<?> receivedType, Class<?> supertype) {
    if (!supertype.isAssignableFrom(receivedType)) {
      throw new IllegalArgumentException();
    }

    Type resolveType = Util.getGenericSupertype(parametrizedType, receivedType, supertype);
    return Util.resolve(parametrizedType, receivedType, resolveType);
  }

  /**
   * A generic array maps to the array class of its component's raw type, built from a zero-length
   * instance, so List<String>[] gives List[].class. A type variable gives Object whatever its
   * bounds, and a wildcard uses its first upper bound, so ? super Integer gives Object. Null and
   * other kinds throw.
   */
  public static Class<?> getRawType(Type type) {
    if (type instanceof Class) {
      return (Class<?>) type;

    } else if (type instanceof ParameterizedType) {
      return (Class<?>) ((ParameterizedType) type).getRawType();

    } else if (type instanceof GenericArrayType) {
      Class<?> componentRawType = getRawType(((GenericArrayType) type).getGenericComponentType());
      return Array.newInstance(componentRawType, 0).getClass();

    } else if (type instanceof TypeVariable) {
      return Object.class;

    } else if (type instanceof WildcardType) {
      return getRawType(((WildcardType) type).getUpperBounds()[0]);
    }

    String typeClassName = type == null ? "null" : type.getClass().getName();
    throw new IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <" + type
            + "> is of type " + typeClassName);
  }

  /**
   * For example List<String> with receivedType List gives String. A wildcard result is replaced by
   * its first upper bound, and a resolved supertype that is not parameterized yields Object.
   */
  public static Type getCollectionItemType(Type parametrizedType, Class<?> receivedType) {
    Type resolveType = getSupertypeArgument(parametrizedType, receivedType, Collection.class);

    if (resolveType instanceof WildcardType) {
      resolveType = ((WildcardType) resolveType).getUpperBounds()[0];
    }

    if (!(resolveType instanceof ParameterizedType)) {
      return Object.class;
    }

    return ((ParameterizedType) resolveType).getActualTypeArguments()[0];
  }

  /**
   * The drawable chosen by isUserLocation is the background, and an empty View of width by height
   * dp, converted with dpToPx, is the content placed over it.
   */
  public static final BitmapDescriptor createMarkerIcon(Context ctx, boolean isUserLocation, int width, int height) {
    IconGenerator iconGen = new IconGenerator(ctx);
    int resourceId = isUserLocation ? R.drawable.ic_user : R.drawable.ic_stcp_map;
    iconGen.setBackground(
            ctx.getDrawable(resourceId));
    View view = new View(ctx);
    view.setLayoutParams(new ViewGroup.LayoutParams(dpToPx(width), dpToPx(height)));
    iconGen.setContentView(view);
    return BitmapDescriptorFactory.fromBitmap(iconGen.makeIcon());
  }

  /**
   * parameterizedType(List.class, String.class) gives List<String> with no owner; an empty
   * argument list throws.
   */
  public static ParameterizedType parameterizedType(Type rawType, Type... typeArguments) {
    if (typeArguments.length == 0) {
      throw new IllegalArgumentException(Intrinsics.stringPlus("Missing type arguments for ", rawType));
    }
    return new ParameterizedTypeImpl(null, rawType, typeArguments);
  }

  public static int sum(int[] source) {
    int sum = 0;

    for (int i : source) {
      sum += i;
    }

    return sum;
  }

  /**
   * Computes n choose k for 0 <= k <= n. The loop multiplies n down to max(k, n-k)+1 and divides
   * by 1, 2, ... min(k, n-k) between multiplications, which keeps each division exact and the
   * value smaller; the second loop finishes any divisions left. For n=5, k=2: 5/1=5, then
   * 5*4/2=10. Large n can still overflow int.
   */
  public static int binomialCoefficient(int n, int k) {
    int minDenom = n - k;
    int maxDenom = k;
    if (minDenom > maxDenom) {
      int temp = minDenom;
      minDenom = maxDenom;
      maxDenom = temp;
    }

    int num = n;
    int sol = 1;
    int denom = 1;

    for (; num > maxDenom; num--) {
      sol *= num;

      if (denom <= minDenom) {
        sol /= denom;
        denom++;
      }
    }

    for (; denom <= minDenom; denom++) {
      sol /= denom;
    }
    return sol;
  }

  // Combinatorial rank of the given element widths.
  public static int countCombinations(int[] nrElements, int min, boolean exactlyOneAhead) {
    // Counts the width sequences of the same length and total that come before nrElements: for
    // each position but the last and each smaller width j, C(remaining-1, barsLeft-2) ways to
    // split the rest are added, less those where a later element would exceed min. With {2,1} and
    // min 10 the total is 3, only (1,2) precedes, and the result is 1. Widths should be at least
    // 1.
    int unfilterCt = sum(nrElements);
    int length = nrElements.length;
    int combinations = 0;
    int filterCt = 0;

    for (int i = 0; i < length - 1; ++i) {
      // Bit i is cleared after the first width j is counted for position i and stays set when
      // nrElements[i] is 1, so the mask is zero only for j of 2 or more with no earlier width of
      // 1.
      filterCt |= (1 << i);

      int j;
      for (j = 1; j < nrElements[i]; ++j) {
        int remaining = unfilterCt - j;
        int barsLeft = length - i;
        int count = binomialCoefficient(remaining - 1, barsLeft - 2);

        // Removes the splits where every remaining element is at least 2, which number
        // C(remaining-barsLeft, barsLeft-2), when remaining leaves room for them.
        if (exactlyOneAhead && filterCt == 0) {
          int elemLeft = barsLeft - 1;
          if (remaining - elemLeft >= elemLeft) {
            count -= binomialCoefficient(remaining - barsLeft, barsLeft - 2);
          }
        }

        if (barsLeft - 1 > 1) {
          int substract = 0;

          // k runs over the widths above min that one later element could take, each term counting
          // the ways to spread remaining-k over the other barsLeft-2 elements; multiplying by
          // length-1-i covers which later element holds k.
          for (int k = remaining - (barsLeft - 2); k > min; --k) {
            substract += binomialCoefficient(remaining - k - 1, barsLeft - 3);
          }

          count -= (substract * (length - 1 - i));
        } else if (remaining > min) {
          --count;
        }

        combinations += count;
        filterCt = filterCt & (~(1 << i));
      }

      // j now equals nrElements[i], or 1 when that width is below 2.
      unfilterCt = unfilterCt - j;
    }


    return combinations;
  }

  /**
   * Falls back to colorAccent when the use_custom_line_color preference, default true, is off.
   * Labels that parse as a number after stripping a leading M go by range: M-prefixed numbers up
   * to 13 use stcp_color_7, under 500 stcp_color_1, then each hundred up to 999 the next colour
   * through stcp_color_6, else colorAccent; M5 gives colour 7, M20 and 205 colour 1, 704 colour 4.
   */
  public static final int getLineColor(Context ctx, String line) {
    if (!PreferenceManager.getDefaultSharedPreferences(ctx).getBoolean("use_custom_line_color", true)) {
      return ContextCompat.getColor(ctx, R.color.colorAccent);
    }

    Integer numeric = StringsKt.toIntOrNull(StringsKt.removePrefix(line, "M"));

    if (numeric != null) {

      return ContextCompat.getColor(ctx, numeric <= 13 && StringsKt.startsWith(line, "M", false) ? R.color.stcp_color_7 : (numeric < 500 ? R.color.stcp_color_1 : (numeric < 600 ? R.color.stcp_color_2 : (numeric < 700 ? R.color.stcp_color_3 : (numeric < 800 ? R.color.stcp_color_4 : (numeric < 900 ? R.color.stcp_color_5 : (numeric < 1000 ? R.color.stcp_color_6 : R.color.colorAccent)))))));

    } else {

      // Only the exact labels ZC, ZF and V94 get their own colours; each hashCode test just
      // precedes the equals check, so matching rests on string equality, and anything else gets
      // colorAccent.
      return ContextCompat.getColor(ctx, line.hashCode() == 2857 && line.equals("ZC") ? R.color.stcp_color_1 : (line.hashCode() == 2860 && line.equals("ZF") ? R.color.stcp_color_6 : (line.hashCode() == 84465 && line.equals("V94") ? R.color.stcp_color_4 : R.color.colorAccent)));

    }
  }

  /**
   * Uses the system display density, not a context's, and the cast truncates: 3 dp at density
   * 2.625 is 7.875 and becomes 7.
   */
  public static final int dpToPx(int dp) {
    DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
    return (int) (dp * displayMetrics.density);
  }

  public static final void bindNativeAd(UnifiedNativeAd advert, NativeAdBinding binding) {
    UnifiedNativeAdView nativeAdView = binding.ad.root;
    new NativeAdRenderer(nativeAdView)
            .render(advert);
    FrameLayout adPlaceholderContainer = binding.adPlaceholderContainer;
    FrameLayout adContainer = binding.adContainer;
    {
      adPlaceholderContainer.setVisibility(View.GONE);
      adContainer.setVisibility(View.VISIBLE);
    }
  }

  public static ActivityBinding bindToActivity(Activity activity, ActivityEvent start, ActivityEvent stop, int defaultsMask) {
    // The binding is always created without start and stop callbacks.
    BindingSource source = ActivityBindingRegistry.source.getValue();
    ActivityBindingImpl binding = new ActivityBindingImpl(source, null, null);
    Map bindings = ActivityBindingRegistry.bindings;
    // Each activity gets a list on first use and every call appends a new binding, so repeated
    // calls for one activity accumulate entries.
    Object activityBindings = bindings.get(activity);
    if (activityBindings == null) {
      activityBindings = new ArrayList<>();
      bindings.put(activity, activityBindings);
    }
    ((List) activityBindings).add(binding);
    return binding;
  }


  /**
   * combineLatest emits only after both inputs have emitted; prefixing repeatStream with
   * Unit.INSTANCE lets the first source item through at once, and each later repeatStream item
   * triggers another combination with the latest source item.
   */
  public static final <A> Flowable<A> repeatWhen(Flowable<A> $receiver, Flowable<Unit> repeatStream) {
    return Flowable.combineLatest($receiver, repeatStream.startWith(Unit.INSTANCE), RepeatWhenCombiner.INSTANCE);
  }

  public static final Flowable<Boolean> onlyTrue(Flowable<Boolean> $receiver) {
    return $receiver.filter(BooleanPredicates.IS_TRUE);
  }

  public static final void sendEvent(FlowableProcessor<Unit> $receiver) {
    $receiver.onNext(Unit.INSTANCE);
  }

  /**
   * Builds the subscribe-on and observe-on operators directly, so both subscription and
   * notifications run on io.
   */
  public static final Completable applyBackgroundSchedulersCompletable(Completable $receiver) {
    Scheduler io = Schedulers.io();
    Objects.requireNonNull(io, "scheduler is null");
    CompletableSubscribeOn subscribed = new CompletableSubscribeOn($receiver, io);
    return new CompletableObserveOn(subscribed, io);
  }

  public static final <T> Observable<T> applyBackgroundSchedulersObservable(Observable<T> $receiver) {
    Scheduler io = Schedulers.io();
    Objects.requireNonNull(io, "scheduler is null");
    ObservableSubscribeOn<T> subscribed = new ObservableSubscribeOn<>($receiver, io);
    return subscribed.observeOn(io);
  }

  public static final <T> Flowable<T> applyBackgroundSchedulersFlowable(Flowable<T> $receiver) {
    Scheduler io = Schedulers.io();
    return $receiver.subscribeOn(io).observeOn(io);
  }

  /**
   * Subscribes on io but delivers on the Android main thread, unlike the background variants.
   */
  public static final <T> Flowable<T> applySchedulers(Flowable<T> $receiver) {
    return $receiver.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * False for null and the empty string; whitespace counts as content.
   */
  public static final boolean isNotEmpty(String $receiver) {
    return !($receiver == null || $receiver.length() == 0);
  }
}
