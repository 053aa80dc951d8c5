/*
 * Wraps a dish's spu and sku records for menu display and ordering. The constructor copies the
 * spu's sale time and attribute list into fields, and the getters read from spu, sku, config or
 * those copies. Prices come from the sku price; when the item has a parent campaign rule of
 * preference type 3, getMinCount scales that price by the rule's percentage and getSubtitle
 * formats the result. Nearly every method first asks PatchProxy, through quickRedirect, whether a
 * replacement body is registered, and if so returns the dispatched result instead. getName, and
 * getTitle and getSubtitle in non-simple mode, cache their text on first call, so later changes to
 * sku, spu or config do not reach that text.
 */
package com.sankuai.erp.waiter.dish.menu.data;

import android.text.TextUtils;
import android.util.SparseIntArray;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.business.envdata.dish.DishSkuTO;
import com.sankuai.erp.business.envdata.dish.DishSpuAttrTO;
import com.sankuai.erp.business.envdata.dish.DishSpuTO;
import com.sankuai.erp.domain.dao.SpuSaleTime;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.waiter.cache.WaiterDataCache;
import com.sankuai.erp.waiter.util.SaleTimeConverter;

import core.utils.CollectionUtils;
import core.utils.NumberUtils;
import core.utils.SparseDoubleArray;
import core.utils.calculate.Calculator;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DishMenuItem extends BaseMenuInfo {

    /**
     * Static handle passed to every PatchProxy call in this class; PatchProxy uses it to decide
     * whether a method's own body runs.
     */
    public static ChangeQuickRedirect quickRedirect;
	public DishSpuTO spu;
	/**
	 * Converted once in the constructor from the spu's sale-time record, with zeros for the
	 * remaining arguments; createSaleTime builds a new object the same way on each call.
	 */
	public SpuSaleTime saleTime2;
	public DishSkuTO sku;
	/**
	 * Attribute name to value list, in spu order; stays the shared immutable empty map when the
	 * spu has no attributes.
	 */
	public Map<String, List<String>> spuAttrs;
	/**
	 * Starts as the immutable empty set, which would throw on add; addObserver swaps in a HashSet
	 * before the first insert.
	 */
	private Set<ComboDish> observers;
	/**
	 * Not set by any constructor; getName dereferences it, while isStandalone treats null as
	 * standalone.
	 */
	public DishGroup config;
	public String displayName;
	/** A dish made up at ordering time, not from the menu. */
	public boolean temporary;
	/** Made by the program (e.g. a dish required at table opening that the menu lacks). */
	public boolean custom;
	/** Portions one pick of the item stands for (a temporary dish is picked one at a time). */
	public int count;
	/**
	 * What the item was built from; side groups take it over from their item.
	 */
	public Object sourceInfo;

	/**
	 * The spu must be non-null, since its sale time and attribute list are read at once.
	 */
	public DishMenuItem(DishSpuTO spu) {
        // When a patch applies, the whole body is skipped, so spuAttrs, observers and saleTime2
        // stay at their Java defaults of null.
        if (PatchProxy.isSupportConstructor(new Object[]{spu}, this, quickRedirect, false, "ed32f822aecff089fc2b82f9596ac0e8", new Class[]{DishSpuTO.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{spu}, this, quickRedirect, false, "ed32f822aecff089fc2b82f9596ac0e8", new Class[]{DishSpuTO.class}, void.class);
            return;
        }
		spuAttrs = Collections.emptyMap();
		observers = Collections.emptySet();
		config = null;
		this.spu = spu;
		this.saleTime2 = SaleTimeConverter.toSpuSaleTime(spu.getDishSpuSaleTimeTO(), 0, 0, 0, 0, 0L);
		List<DishSpuAttrTO> spuAttrList = this.spu.getSpuAttrList();
		if (!CollectionUtils.isEmpty(spuAttrList)) {
			// Sized one above the attribute count; the LinkedHashMap keeps the spu's attribute
			// order for getAttributes.
			spuAttrs = new LinkedHashMap<>(spuAttrList.size() + 1);
			for (DishSpuAttrTO attr : spuAttrList) {
				// Each attribute is guarded on its own, so one failing entry is logged and skipped
				// while the rest are still added.
				try {
					// A repeated attribute name overwrites the earlier value list but keeps the
					// first name's position in the map.
					spuAttrs.put(attr.getName(), attr.getValueList());
				} catch (Exception e) {
					ErpLog.error(e);
				}
			}
		}
	}

	/**
	 * this(spu) runs first, so attribute and sale-time setup happen before the patch check; when a
	 * patch applies, sku is left unset here.
	 */
	public DishMenuItem(DishSpuTO spu, DishSkuTO sku) {
		this(spu);
        if (PatchProxy.isSupportConstructor(new Object[]{spu, sku}, this, quickRedirect, false, "e272790000a27fb30f9252ffaa9fda03", new Class[]{DishSpuTO.class, DishSkuTO.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{spu, sku}, this, quickRedirect, false, "e272790000a27fb30f9252ffaa9fda03", new Class[]{DishSpuTO.class, DishSkuTO.class}, void.class);
        } else {
            this.sku = sku;
        }
	}

	@Override
	public int getType() {
        // Unboxes the spu status, so a null status throws NullPointerException.
        return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "87ae6901ba7a691e34a4685d5c63a626", new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "87ae6901ba7a691e34a4685d5c63a626", new Class[0], Integer.TYPE)).intValue() : this.spu.getStatus().intValue();
    }

	@Override
	public boolean isPromotion() {
        // True if the spu is weighable or its extend record, when present, allows weighing; a null
        // extend record counts as false.
        return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "fec13a2c8b9deb29eb5ab673fe08ad4b", new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "fec13a2c8b9deb29eb5ab673fe08ad4b", new Class[0], Boolean.TYPE)).booleanValue() : this.spu.isCanWeigh() || (this.spu.getDishSpuExtendTO() != null && this.spu.getDishSpuExtendTO().isCanWeight());
    }

	@Override
	public boolean isSoldOut() {
        return this.selected;
    }

	@Override
	public List<String> getAttrValues(String attrName) {
        // Returns null for an attribute name the spu did not list.
        return PatchProxy.isSupport(new Object[]{attrName}, this, quickRedirect, false, "e7cc19531d051b51544026810f949842", new Class[]{String.class}, List.class) ? (List) PatchProxy.accessDispatch(new Object[]{attrName}, this, quickRedirect, false, "e7cc19531d051b51544026810f949842", new Class[]{String.class}, List.class) : this.spuAttrs.get(attrName);
    }

	@Override
	public Map<String, List<String>> getAttributes() {
        // Returns the live map, which may be the immutable empty map, so callers must not write to
        // it.
        return this.spuAttrs;
	}

	@Override
	public int getCount() {
        // Counts distinct attribute names, not values: two attributes with three values each give
        // 2.
        return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "0bac1947385bb296b6f6ad42354d9ee2", new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "0bac1947385bb296b6f6ad42354d9ee2", new Class[0], Integer.TYPE)).intValue() : this.spuAttrs.size();
    }

	@Override
	public String getDescription() {
        // Needs sku to be set, either by the two-argument constructor or by setSku.
        return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "d03a7bcf4e9a7b579af978fab8b74ebc", new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "d03a7bcf4e9a7b579af978fab8b74ebc", new Class[0], String.class) : this.sku.getNo();
	}

	@Override
	public String getName() {
	    if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "5fd4ad3cb921477f12755ae8123d5048", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "5fd4ad3cb921477f12755ae8123d5048", new Class[0], String.class);
        }
		if (displayName == null) {
			// config must be non-null here; a temporary dish with a non-empty spec gets a combined
			// name, e.g. name Tea and spec Large give Tea(Large).
			if (this.config.isTemporary() && !TextUtils.isEmpty(sku.getSpec())) {
				// not the pooled builder: a caller may be writing the name into it (DishTextFormatter)
				StringBuilder builder = new StringBuilder();
				displayName = builder.append(this.spu.getName())
						.append('(')
						.append(this.sku.getSpec())
						.append(")").toString();
			} else {
				// Any other case uses the spu name as is, and that value is then cached like the
				// combined one.
				displayName = this.spu.getName();
			}
		}
		return displayName;
	}

	@Override
	public SpuSaleTime createSaleTime() {
        return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "1e7f5559dcf3af14e00ade750db0691f", new Class[0], SpuSaleTime.class) ? (SpuSaleTime) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "1e7f5559dcf3af14e00ade750db0691f", new Class[0], SpuSaleTime.class) : SaleTimeConverter.toSpuSaleTime(this.spu.getDishSpuSaleTimeTO(), 0, 0, 0, 0, 0L);
	}

	@Override
	public int getGroupId() {
        // The sku id also serves as the key into the limit arrays in getUnitPrice.
        return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "10dde5fefb766e0ad86cf9d52f664127", new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "10dde5fefb766e0ad86cf9d52f664127", new Class[0], Integer.TYPE)).intValue() : this.sku.getId();
    }

	@Override
	public String getCode() {
        return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "96f023497c0fe4ca0aba20d712fe6e56", new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "96f023497c0fe4ca0aba20d712fe6e56", new Class[0], String.class) : this.spu.getCode();
	}

	/**
	 * Filled lazily by getTitle and getSubtitle in non-simple mode and never cleared, including by
	 * setSku.
	 */
	protected String cachedPriceText, cachedWeightedPriceText;

	@Override
	public String getTitle(boolean simpleMode) {
	    if (PatchProxy.isSupport(new Object[]{(byte) (simpleMode ? 1 : 0)}, this, quickRedirect, false, "c1814aa899a1ec9848fd1731bcf38dea", new Class[]{Boolean.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{(byte) (simpleMode ? 1 : 0)}, this, quickRedirect, false, "c1814aa899a1ec9848fd1731bcf38dea", new Class[]{Boolean.TYPE}, String.class);
        }
		// 非简化模式, 直接返回原价
		if (!simpleMode) {
			// The plain price text is formatted once; simple mode, below, formats with the spu
			// unit on every call and caches nothing.
			if (cachedPriceText == null) {
				cachedPriceText = NumberUtils.formatMoney(sku.getPrice());
			}
			return cachedPriceText;
		}

		// 简化模式
		final String unit = spu.getUnit();

		return NumberUtils.formatMoney(sku.getPrice(), new String[]{unit});
	}

	/**
	 * 计算折扣后的价格
	 */
	@Override
	public String getSubtitle(boolean simpleMode) {
	    if (PatchProxy.isSupport(new Object[]{(byte) (simpleMode ? 1 : 0)}, this, quickRedirect, false, "f65234c589669d9d25e2fb1fda73a5ce", new Class[]{Boolean.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{(byte) (simpleMode ? 1 : 0)}, this, quickRedirect, false, "f65234c589669d9d25e2fb1fda73a5ce", new Class[]{Boolean.TYPE}, String.class);
        }
		// Only an item with a parent rule of preference type 3 shows a scaled price; every other
		// item shows the same text as getTitle.
		if (!isGroup()) {
			return getTitle(simpleMode);
		}

		final CampaignPreferenceItem rule = getParent();
		if (rule.getPreferenceType() != 3) {
			return getTitle(simpleMode);
		}

		if (!simpleMode) {
			if (cachedWeightedPriceText == null) {
				// Caches the formatted getMinCount amount, so a later change to the rule's
				// percentage does not show here.
				cachedWeightedPriceText = NumberUtils.formatMoney(getMinCount());
			}

			return cachedWeightedPriceText;
		}

		final String unit = spu.getUnit();

		return NumberUtils.formatMoney(getMinCount(), new String[]{unit});
	}

    public DishGroup getSaleTime() {
        return config;
    }

	/**
	 * Does not reset displayName or the cached price texts built from the previous sku.
	 */
	public void setSku(DishSkuTO sku) {
		this.sku = sku;
	}

	@Override
	public int getMaxCount() {
        // Returns the sku price, which getMinCount and getMinPrice build on.
        return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "cc403858416f65bec94dbee522720381", new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "cc403858416f65bec94dbee522720381", new Class[0], Integer.TYPE)).intValue() : this.sku.getPrice();
    }

	@Override
	public int getMinCount() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "3210fd55c50fc10ebe4775bc21bcae66", new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "3210fd55c50fc10ebe4775bc21bcae66", new Class[0], Integer.TYPE)).intValue();
        }
		// Without a parent rule, or with a rule type other than 3, the plain sku price is
		// returned.
		if (!isGroup()) {
			return getMaxCount();
		}
		final CampaignPreferenceItem rule = getParent();
		if (rule.getPreferenceType() != 3) {
			return getMaxCount();
		}

		// The rule value is used as a percentage of the sku price.
		final int ratio = rule.getPreferenceValue();

		// 按折扣百分比计算价格
		final Calculator calculator = Calculator.of(sku.getPrice())
				.multiplyOperand(ratio)
				.divideOperand(100);
		// Example: price 2500 with ratio 80 gives 2500 × 80 / 100 = 2000, which intValue turns
		// into an int.
		return calculator.computeResult().getResult().intValue();
	}

	public int getMinPrice() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "19f2102f592df1fe3c28d0c2a2595892", new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "19f2102f592df1fe3c28d0c2a2595892", new Class[0], Integer.TYPE)).intValue();
        }
		final int memberPrice = sku.getMemberPrice();
		final int price = getMaxCount();

		// Takes the smaller of member price and sku price, e.g. 1800 against 2000 gives 1800;
		// equal values return either one.
		return memberPrice <= price ? memberPrice : price;
	}

	@Override
	public double getBasePrice() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "43dd11ceda2b0ce76efd8182c123fd4c", new Class[0], Double.TYPE)) {
            return ((Double) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "43dd11ceda2b0ce76efd8182c123fd4c", new Class[0], Double.TYPE)).doubleValue();
        }
		// Reads the spu min count and widens it to double.
		final double minCount = spu.getMinCount();

		return minCount;
	}

	@Override
	public String getLabel() {
        return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "f90d9f03549d4adf8a9a81a292533a4c", new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "f90d9f03549d4adf8a9a81a292533a4c", new Class[0], String.class) : spu.getUnit();
    }

	public String getUnit() {
		return spu.getUnit();
	}

	public String getSpec() {
        // Returns an empty string when no sku is set.
        return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "16f8fd04da31be678c8ae7bcde2d7b4c", new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "16f8fd04da31be678c8ae7bcde2d7b4c", new Class[0], String.class) : this.sku == null ? "" : this.sku.getSpec();
    }

	@Override
	public boolean isGroup() {
		// An item counts as grouped only when the inherited parent field is set.
		return parent != null;
	}

	/**
	 * True when the sku stands alone: it has no group, or is its group's only member.
	 */
	public boolean isStandalone() {
		// E.g. a config holding a single member gives true, as does a null config.
		return config == null || config.getMembers().size() <= 1;
	}

	public boolean isInCache() {
	    if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "bb35d3276a58cb599b724cd587998526", new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "bb35d3276a58cb599b724cd587998526", new Class[0], Boolean.TYPE)).booleanValue();
        }
		// Asks the shared waiter cache whether the parent rule's campaign is active; an item
		// without a parent gives false.
		if (isGroup()) {
			return WaiterDataCache.getInstance().isCampaignActive(getParent().getCampaign());
		} else {
			return false;
		}

	}

    @Override
    public double getUnitPrice(PricingContext orderItem) {
        if (PatchProxy.isSupport(new Object[]{orderItem}, this, quickRedirect, false, "101e9b015569295a4ac507afb2e4d1c8", new Class[]{PricingContext.class}, Double.TYPE)) {
            return ((Double) PatchProxy.accessDispatch(new Object[]{orderItem}, this, quickRedirect, false, "101e9b015569295a4ac507afb2e4d1c8", new Class[]{PricingContext.class}, Double.TYPE)).doubleValue();
        }
        // orderItem must be non-null; limits holds int counts and source double amounts, both
        // keyed by group id.
        final SparseIntArray limits = orderItem.limits;
        final SparseDoubleArray source = orderItem.source;

        // Items that pass isPromotion compare double amounts from source; all other items compare
        // int counts from limits.
        if (isPromotion()) {
            // 重量商品
            final double cValue = price;

            // 无限购
            if (Double.compare(cValue, 0) == 0) {
                // A zero limit means no limit at all, and yields 0.
                return 0;
            }

            // A limit equal to Integer.MIN_VALUE is returned unchanged, without consulting the
            // counts.
            if (Double.compare(cValue, -2.147483648E09) == 0) {
                return -2.147483648E09;
            }
            // An id with no recorded amount counts as 0.0.
            final double counted = source.getOrDefault(getGroupId(), 0.0);

            // An amount above the limit gives 0; otherwise the remainder is returned, e.g. limit
            // 2.5 with 1.0 counted gives 1.5.
            if (Double.compare(counted, cValue) > 0) {
                return 0;
            }

            return cValue - counted;
        } else {
            // The cast drops the fraction, so a limit of 3.7 becomes 3.
            final int intLimit = (int) this.price;
            if (intLimit == 0) {
                return 0;// 不限购
            }

            if (intLimit == Integer.MIN_VALUE) {
                return -2.147483648E09;
            }

            final int count = limits.get(getGroupId(), 0);

            // E.g. limit 5 with 3 counted leaves 2, while 5 or more counted leaves 0.
            if (count >= intLimit) {
                return 0; // 限购完了没数量剩了
            }

            // 限购剩余数量
            return intLimit - count;
        }
    }

	/**
	 * A null dish is ignored; a repeated dish stays once in the set, per ComboDish equals and
	 * hashCode.
	 */
	public void addObserver(ComboDish dish) {
	    if (PatchProxy.isSupport(new Object[]{dish}, this, quickRedirect, false, "281472543eafdaf861a6ee70fc86108e", new Class[]{ComboDish.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{dish}, this, quickRedirect, false, "281472543eafdaf861a6ee70fc86108e", new Class[]{ComboDish.class}, void.class);
            return;
        }
		if (dish != null) {
			if (CollectionUtils.isEmpty(observers)) {
				observers = new HashSet<>(1);
			}
			observers.add(dish);
			// After recording the dish, passes this item to the dish's own addObserver.
			dish.addObserver(this);
		}
	}

	public int getObserverCount() {
        // Number of combo dishes added through addObserver.
        return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "61f1207409b728813b828b127ce54c54", new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "61f1207409b728813b828b127ce54c54", new Class[0], Integer.TYPE)).intValue() : CollectionUtils.sizeOf(observers);
    }

	public Set<ComboDish> getObservers() {
        // Returns the live set, which is the immutable empty set until the first addObserver call.
        return observers;
    }

	public boolean isShowLimit() {
        // Read straight from the spu's show-limit flag on each call.
        return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "d1f78c8b51c6c4ba5603d9bdaef260d3", new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "d1f78c8b51c6c4ba5603d9bdaef260d3", new Class[0], Boolean.TYPE)).booleanValue() : this.spu.isShowLimit();
    }
}
