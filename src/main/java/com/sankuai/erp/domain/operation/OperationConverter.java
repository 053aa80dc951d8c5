/*
 * Converts stored order, dish, table, payment, campaign and selling-off records into the OP beans
 * used by an operation log. It also rebuilds an OPOperationLog whose table, order and selling-offs
 * are kept as JSON text. Every conversion method is static and keeps no state; each one first asks
 * PatchProxy whether a replacement is registered on changeQuickRedirect, and if so returns that
 * result instead of running its own body. List converters hand each element to a single-record
 * converter: toOrder reaches toDish through toDishes, toPay reaches toPayType through toPayTypes,
 * and toSellingOffs reaches toSellingOff. Null input is handled differently from method to method,
 * as noted on each.
 */
package com.sankuai.erp.domain.operation;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.domain.bean.bo.CheckoutResult;
import com.sankuai.erp.domain.bean.operation.OPCampaign;
import com.sankuai.erp.domain.bean.operation.OPDish;
import com.sankuai.erp.domain.bean.operation.OPOperationLog;
import com.sankuai.erp.domain.bean.operation.OPOrder;
import com.sankuai.erp.domain.bean.operation.OPPay;
import com.sankuai.erp.domain.bean.operation.OPPayType;
import com.sankuai.erp.domain.bean.operation.OPSellingOff;
import com.sankuai.erp.domain.bean.operation.OPTable;
import com.sankuai.erp.domain.bean.to.action.LSOrderTO;
import com.sankuai.erp.domain.bean.to.action.SellingOffTO;
import com.sankuai.erp.domain.dao.CrmCampaigns;
import com.sankuai.erp.domain.dao.DishSellingOff;
import com.sankuai.erp.domain.dao.OperationLog;
import com.sankuai.erp.domain.dao.OrderBase;
import com.sankuai.erp.domain.dao.OrderCampaign;
import com.sankuai.erp.domain.dao.OrderDish;
import com.sankuai.erp.domain.dao.OrderPay;
import com.sankuai.erp.domain.dao.OrderTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no instance fields, so callers use the static methods directly without creating an instance.
 */
public class OperationConverter {
    // Robust hot-patch redirect hook
    public static ChangeQuickRedirect changeQuickRedirect;

    public OperationConverter() {
        // Apart from this check the constructor does nothing; when isSupportConstructor reports a
        // registered replacement, accessDispatch runs it with an empty argument array.
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "71dc9244ff0723831c150a60d26d9d27", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "71dc9244ff0723831c150a60d26d9d27", new Class[0], void.class);
        }
    }

    /**
     * Starts from an OPOperationLog built from the stored row by its constructor, then sets the
     * table, order and selling-off fields from objects parsed out of the row's JSON strings.
     */
    public static OPOperationLog toOperationLog(Gson gson, OperationLog operationLog) {
        // The receiver is null and the flag is true here, which matches a static method; the class
        // arrays give this signature's parameter and return types so a replacement can be matched
        // to it.
        if (PatchProxy.isSupport(new Object[]{gson, operationLog}, null, changeQuickRedirect, true, "8ad7724b130d3bdf6eb11a99eccaa789", new Class[]{Gson.class, OperationLog.class}, OPOperationLog.class)) {
            return (OPOperationLog) PatchProxy.accessDispatch(new Object[]{gson, operationLog}, null, changeQuickRedirect, true, "8ad7724b130d3bdf6eb11a99eccaa789", new Class[]{Gson.class, OperationLog.class}, OPOperationLog.class);
        } else {
            OPOperationLog opLog = new OPOperationLog(operationLog);
            // Gson returns null for null or empty JSON text, so a row with no stored table or
            // order gives a null table or order, not an empty object.
            opLog.setTable(gson.fromJson(operationLog.getTable(), OPTable.class));
            opLog.setOrder(gson.fromJson(operationLog.getOrder(), OPOrder.class));
            // The stored value is a JSON array, so parseSellingOffs turns it into a typed list one
            // element at a time instead of using a single fromJson call.
            opLog.setSellingOffs(parseSellingOffs(gson, operationLog.getSellingOffs()));
            return opLog;
        }
    }

    /**
     * Parses JSON array text into OPSellingOff objects in array order: an array of two objects
     * gives a list of two, and "[]" gives an empty list.
     */
    public static List<OPSellingOff> parseSellingOffs(Gson gson, String sellingOffs) {
        if (PatchProxy.isSupport(new Object[]{gson, sellingOffs}, null, changeQuickRedirect, true, "217aa84d9ad6dad1f1418afe6f0d41c6", new Class[]{Gson.class, String.class}, List.class)) {
            return (List<OPSellingOff>) PatchProxy.accessDispatch(new Object[]{gson, sellingOffs}, null, changeQuickRedirect, true, "217aa84d9ad6dad1f1418afe6f0d41c6", new Class[]{Gson.class, String.class}, List.class);
        } else if (TextUtils.isEmpty(sellingOffs)) {
            return null;
        } else {
            // Malformed text fails in the parser, and getAsJsonArray throws IllegalStateException
            // when the text parses to an object or primitive, so only array JSON reaches the loop.
            JsonElement parse = new JsonParser().parse(sellingOffs);
            JsonArray jsonArray = parse.getAsJsonArray();
            List<OPSellingOff> list = new ArrayList<>();
            for (JsonElement element : jsonArray) {
                // Each element is mapped on its own with the Gson instance the caller passed in,
                // so that instance's settings apply to every selling-off.
                list.add(gson.fromJson(element, OPSellingOff.class));
            }
            return list;
        }
    }

    /**
     * Maps each OrderDish through toDish, keeping list order. A null list returns null, while an
     * empty list returns an empty list.
     */
    public static List<OPDish> toDishes(List<OrderDish> orderDishes) {
        if (PatchProxy.isSupport(new Object[]{orderDishes}, null, changeQuickRedirect, true, "b320e19e15ad348f21c00d569a237b96", new Class[]{List.class}, List.class)) {
            return (List<OPDish>) PatchProxy.accessDispatch(new Object[]{orderDishes}, null, changeQuickRedirect, true, "b320e19e15ad348f21c00d569a237b96", new Class[]{List.class}, List.class);
        } else if (orderDishes != null) {
            List<OPDish> dishes = new ArrayList<>();
            for (OrderDish dish : orderDishes) {
                // toDish reads the element without a null check, so every element of the list must
                // be non-null.
                dishes.add(OperationConverter.toDish(dish));
            }
            return dishes;
        }
        return null;
    }

    /**
     * Copies only the table id, virtual id and table number. A null table returns null.
     */
    public static OPTable toTable(OrderTable orderTable) {
        if (PatchProxy.isSupport(new Object[]{orderTable}, null, changeQuickRedirect, true, "95409218dcae6a59ac89cb7c09ee4c3e", new Class[]{OrderTable.class}, OPTable.class)) {
            return (OPTable) PatchProxy.accessDispatch(new Object[]{orderTable}, null, changeQuickRedirect, true, "95409218dcae6a59ac89cb7c09ee4c3e", new Class[]{OrderTable.class}, OPTable.class);
        } else if (orderTable != null) {
            OPTable table = new OPTable();
            table.setTableId(orderTable.getTableId());
            table.setVirtualId(orderTable.getVirtualId());
            // The table number from OrderTable becomes the name field of the OP table.
            table.setTableName(orderTable.getTableNo());
            return table;
        }
        return null;
    }

    /**
     * Copies the paid amount, pay type id, trade number, debt individual, author, device and type
     * from a payment row. orderPay must be non-null because it is read without a check.
     */
    public static OPPayType toPayType(OrderPay orderPay) {
        if (PatchProxy.isSupport(new Object[]{orderPay}, null, changeQuickRedirect, true, "91d4bd7d59107421cbd70494d80def0b", new Class[]{OrderPay.class}, OPPayType.class)) {
            return (OPPayType) PatchProxy.accessDispatch(new Object[]{orderPay}, null, changeQuickRedirect, true, "91d4bd7d59107421cbd70494d80def0b", new Class[]{OrderPay.class}, OPPayType.class);
        } else {
            OPPayType payType = new OPPayType();
            payType.setPayed(orderPay.getPayed());
            payType.setPayType(orderPay.getPayTypeId());
            payType.setTradeNo(orderPay.getTradeNo());
            payType.setDebtIndividualId(orderPay.getDebtIndividual());
            payType.setAuthorId(orderPay.getAuthorId());
            payType.setDeviceId(orderPay.getDeviceId());
            payType.setType(orderPay.getType());
            return payType;
        }
    }

    /**
     * Maps a CRM campaign: its id, description, reduce value, detail and type fill the campaign
     * id, info, reduce amount, reduce rule and reduce type fields.
     */
    public static OPCampaign toCrmCampaign(CrmCampaigns campaign) {
        if (PatchProxy.isSupport(new Object[]{campaign}, null, changeQuickRedirect, true, "a39a3d5c6dfd9d7aaf86b869b0e6bfcd", new Class[]{CrmCampaigns.class}, OPCampaign.class)) {
            return (OPCampaign) PatchProxy.accessDispatch(new Object[]{campaign}, null, changeQuickRedirect, true, "a39a3d5c6dfd9d7aaf86b869b0e6bfcd", new Class[]{CrmCampaigns.class}, OPCampaign.class);
        } else {
            OPCampaign opCampaign = new OPCampaign();
            // Unlike toOrderCampaign, this mapping leaves the serial numbers, target and
            // preference fields and the reason unset.
            opCampaign.setCampaignId(campaign.getId());
            opCampaign.setCampaignInfo(campaign.getDesc());
            opCampaign.setReduceAmount(campaign.getReduce());
            opCampaign.setReduceRole(campaign.getDetail());
            opCampaign.setReduceType(campaign.getType());
            return opCampaign;
        }
    }

    /**
     * Maps an order-level campaign. It fills the same five fields as toCrmCampaign, plus condition
     * and preference serial numbers, target and preference types, target exclusion and reason.
     * campaign must be non-null.
     */
    public static OPCampaign toOrderCampaign(OrderCampaign campaign) {
        if (PatchProxy.isSupport(new Object[]{campaign}, null, changeQuickRedirect, true, "25091e4a8ad263b9fd3021db4b8eb4fc", new Class[]{OrderCampaign.class}, OPCampaign.class)) {
            return (OPCampaign) PatchProxy.accessDispatch(new Object[]{campaign}, null, changeQuickRedirect, true, "25091e4a8ad263b9fd3021db4b8eb4fc", new Class[]{OrderCampaign.class}, OPCampaign.class);
        } else {
            OPCampaign opCampaign = new OPCampaign();
            opCampaign.setCampaignId(campaign.getCampaignId());
            opCampaign.setCampaignInfo(campaign.getCampaignName());
            opCampaign.setReduceAmount(campaign.getReduce_amount());
            opCampaign.setReduceRole(campaign.getReduceRule());
            opCampaign.setReduceType(campaign.getType());
            opCampaign.setConditionSerialNo(campaign.getConditionSerialNo());
            opCampaign.setPreferenceSerialNo(campaign.getPreferenceSerialNo());
            opCampaign.setTargetType(campaign.getTargetType());
            opCampaign.setPreferenceType(campaign.getPreferenceType());
            opCampaign.setIsTargetExclusion(campaign.getIsTargetExclusion());
            opCampaign.setReason(campaign.getCampaignReason());
            return opCampaign;
        }
    }

    /**
     * Builds a selling-off from the count and from the entry id, which goes into the SKU or SPU id
     * depending on the record type.
     */
    public static OPSellingOff toSellingOff(DishSellingOff dishSellingOff) {
        if (PatchProxy.isSupport(new Object[]{dishSellingOff}, null, changeQuickRedirect, true, "c0742e92b58e8f3be2a3a0ae1f143e18", new Class[]{DishSellingOff.class}, OPSellingOff.class)) {
            return (OPSellingOff) PatchProxy.accessDispatch(new Object[]{dishSellingOff}, null, changeQuickRedirect, true, "c0742e92b58e8f3be2a3a0ae1f143e18", new Class[]{DishSellingOff.class}, OPSellingOff.class);
        } else {
            OPSellingOff opSellingOff = new OPSellingOff();
            // The count is copied before the type check, so it is set whatever the type is.
            opSellingOff.setNum(dishSellingOff.getSellingOffNum());
            // type 1 targets a SKU, type 2 a SPU
            if (dishSellingOff.getType() == 1)
                opSellingOff.setSkuId(dishSellingOff.getEntryId());
            else if (dishSellingOff.getType() == 2)
                opSellingOff.setSpuId(dishSellingOff.getEntryId());
            // For any type other than 1 or 2, neither id is set and the result carries only the
            // count.
            return opSellingOff;
        }
    }

    /**
     * Builds an OPOrder from the order header and attaches the given dish rows. A null orderBase
     * returns null whatever dishes holds.
     */
    public static OPOrder toOrder(OrderBase orderBase, List<OrderDish> dishes) {
        if (PatchProxy.isSupport(new Object[]{orderBase, dishes}, null, changeQuickRedirect, true, "fd34f4e478c9fe40a5f98c2442774995", new Class[]{OrderBase.class, List.class}, OPOrder.class)) {
            return (OPOrder) PatchProxy.accessDispatch(new Object[]{orderBase, dishes}, null, changeQuickRedirect, true, "fd34f4e478c9fe40a5f98c2442774995", new Class[]{OrderBase.class, List.class}, OPOrder.class);
        } else if (orderBase != null) {
            OPOrder order = new OPOrder();
            order.setLocalId(orderBase.getLocalId());
            order.setOrderVersion(orderBase.getOrderVersion());
            order.setCustomerCount(orderBase.getCustomerCount());
            // The amount is unboxed through intValue and then widened to long. Only the int value
            // of the number is kept, and a null amount throws.
            order.setAmount((long) orderBase.getAmount().intValue());
            order.setOrderNo(orderBase.getOrderNo());
            order.setStatus(orderBase.getStatus());
            order.setType(orderBase.getType());
            order.setBusinessType(orderBase.getBusinessType());
            // toDishes returns null for a null dish list, so an order can end up with null dishes
            // rather than an empty list.
            order.setDishes(toDishes(dishes));
            return order;
        }
        return null;
    }

    /**
     * Copies the dish fields one to one. The row's count fills both the box count and the dish
     * number, and its total price fills both the box total and the total price. orderDish must be
     * non-null.
     */
    public static OPDish toDish(OrderDish orderDish) {
        if (PatchProxy.isSupport(new Object[]{orderDish}, null, changeQuickRedirect, true, "51a9903abebfb7b6d0d62587b46e0ad8", new Class[]{OrderDish.class}, OPDish.class)) {
            return (OPDish) PatchProxy.accessDispatch(new Object[]{orderDish}, null, changeQuickRedirect, true, "51a9903abebfb7b6d0d62587b46e0ad8", new Class[]{OrderDish.class}, OPDish.class);
        } else {
            OPDish dish = new OPDish();
            dish.setActualPrice(orderDish.getActualPrice());
            dish.setAttr(orderDish.getAttrs());
            dish.setBoxCount(orderDish.getCount());
            dish.setBoxTotalPrice(orderDish.getTotalPrice());
            dish.setComment(orderDish.getComment());
            dish.setGroupId(orderDish.getGroupId());
            dish.setIsCombo(orderDish.getIsCombo());
            dish.setName(orderDish.getName());
            dish.setNum(orderDish.getCount());
            dish.setPrice(orderDish.getPrice());
            dish.setRevisedPrice(orderDish.getRevisedPrice());
            dish.setReviseType(orderDish.getReviseType());
            dish.setSerialNo(orderDish.getSerialNo());
            dish.setSkuId(orderDish.getSkuId());
            dish.setSpecs(orderDish.getSpecs());
            dish.setSpuCount(orderDish.getSpuCount());
            dish.setSpuId(orderDish.getSpuId());
            dish.setSpuName(orderDish.getSpuName());
            dish.setTotalPrice(orderDish.getTotalPrice());
            dish.setStatus(orderDish.getStatus());
            dish.setMemberPrice(orderDish.getMemberPrice());
            dish.setParentNo(orderDish.getParentNo());
            dish.setParentType(orderDish.getParentType());
            dish.setType(orderDish.getType());
            dish.setStatus(orderDish.getStatus());
            return dish;
        }
    }

    /**
     * Converts a dish through toDish, then overwrites the status copied from the row. For example,
     * a row with status 1 passed with status 3 gives a dish with status 3.
     */
    public static OPDish toDishWithStatus(int status, OrderDish dish) {
        if (PatchProxy.isSupport(new Object[]{new Integer(status), dish}, null, changeQuickRedirect, true, "6e41c17c966794db49456dd946cf9405", new Class[]{int.class, OrderDish.class}, OPDish.class)) {
            return (OPDish) PatchProxy.accessDispatch(new Object[]{new Integer(status), dish}, null, changeQuickRedirect, true, "6e41c17c966794db49456dd946cf9405", new Class[]{int.class, OrderDish.class}, OPDish.class);
        } else {
            // The row is read by toDish first, so the status set on the next line is the one that
            // remains.
            OPDish opDish = toDish(dish);
            opDish.setStatus(status);
            return opDish;
        }
    }

    /**
     * Builds the payment summary from the amounts on the order transfer object and converts the
     * payment rows. orderTO must be non-null because its getters are called without a check.
     */
    public static OPPay toPay(LSOrderTO orderTO, List<OrderPay> orderPays) {
        if (PatchProxy.isSupport(new Object[]{orderTO, orderPays}, null, changeQuickRedirect, true, "9d6d3d5af9b66a8987174104482cca8b", new Class[]{LSOrderTO.class, List.class}, OPPay.class)) {
            return (OPPay) PatchProxy.accessDispatch(new Object[]{orderTO, orderPays}, null, changeQuickRedirect, true, "9d6d3d5af9b66a8987174104482cca8b", new Class[]{LSOrderTO.class, List.class}, OPPay.class);
        } else {
            OPPay pay = new OPPay();
            pay.setAutoOddment(orderTO.getAutoOddment());
            // The transfer object's campaign and dish discount prices fill the campaign reduce and
            // dish reduce fields.
            pay.setCampaignReduce(orderTO.getCampaignDiscountPrice());
            pay.setChangeOddment(orderTO.getChangeOddment());
            pay.setDishReduce(orderTO.getDishDiscountPrice());
            pay.setOddment(orderTO.getOddment());
            pay.setPayed(orderTO.getPayed());
            pay.setReceivable(orderTO.getReceivable());
            // toPayTypes gives an empty list for null input, so pay types are set to an empty
            // list, not null, when there are no payment rows.
            pay.setPayTypes(toPayTypes(orderPays));
            return pay;
        }
    }

    /**
     * Maps each payment row through toPayType in order. Null input gives an empty list, whereas
     * toDishes gives null for null input.
     */
    public static List<OPPayType> toPayTypes(List<OrderPay> orderPays) {
        if (PatchProxy.isSupport(new Object[]{orderPays}, null, changeQuickRedirect, true, "3227b31d164ef3ab323db4cdcf886160", new Class[]{List.class}, List.class)) {
            return (List<OPPayType>) PatchProxy.accessDispatch(new Object[]{orderPays}, null, changeQuickRedirect, true, "3227b31d164ef3ab323db4cdcf886160", new Class[]{List.class}, List.class);
        } else {
            List<OPPayType> payTypes = new ArrayList<>();
            if (orderPays != null) {
                for (OrderPay orderPay : orderPays) {
                    payTypes.add(OperationConverter.toPayType(orderPay));
                }
            }
            return payTypes;
        }
    }

    /**
     * Collects the checkout's campaigns into one list. A null checkout result gives an empty list.
     */
    public static List<OPCampaign> toCheckoutCampaigns(CheckoutResult checkoutResult) {
        if (PatchProxy.isSupport(new Object[]{checkoutResult}, null, changeQuickRedirect, true, "0b3c7145772ca1ef930a497f19ec70ae", new Class[]{CheckoutResult.class}, List.class)) {
            return (List<OPCampaign>) PatchProxy.accessDispatch(new Object[]{checkoutResult}, null, changeQuickRedirect, true, "0b3c7145772ca1ef930a497f19ec70ae", new Class[]{CheckoutResult.class}, List.class);
        } else {
            List<OPCampaign> campaigns = new ArrayList<>();
            if (checkoutResult != null) {
                // The single order campaign goes first when present. For example, an order
                // campaign plus two CRM campaigns gives three entries, with the order campaign at
                // index 0 followed by the CRM campaigns in list order.
                OrderCampaign orderCampaign = checkoutResult.getOrderCampaign();
                if (orderCampaign != null)
                    campaigns.add(toOrderCampaign(orderCampaign));
                List<CrmCampaigns> crmCampaignsList = checkoutResult.getCrmCampaignsList();
                // A null or empty CRM list adds nothing, and a missing order campaign does not
                // stop the CRM campaigns from being added.
                if (crmCampaignsList != null && crmCampaignsList.size() > 0) {
                    for (CrmCampaigns crmCampaign : crmCampaignsList) {
                        campaigns.add(toCrmCampaign(crmCampaign));
                    }
                }
            }
            return campaigns;
        }
    }

    /**
     * Maps order campaign rows in list order. Null or empty input gives an empty list.
     */
    public static List<OPCampaign> toOrderCampaigns(List<OrderCampaign> orderCampaigns) {
        if (PatchProxy.isSupport(new Object[]{orderCampaigns}, null, changeQuickRedirect, true, "a4ee1dc705af6a9edd519fef1302a12c", new Class[]{List.class}, List.class)) {
            return (List<OPCampaign>) PatchProxy.accessDispatch(new Object[]{orderCampaigns}, null, changeQuickRedirect, true, "a4ee1dc705af6a9edd519fef1302a12c", new Class[]{List.class}, List.class);
        } else {
            List<OPCampaign> campaigns = new ArrayList<>();
            if (orderCampaigns != null && orderCampaigns.size() > 0) {
                for (OrderCampaign orderCampaign : orderCampaigns) {
                    campaigns.add(toOrderCampaign(orderCampaign));
                }
            }
            return campaigns;
        }
    }

    /**
     * Converts the transfer object's list of selling-offs to save. A null transfer object or a
     * null list gives an empty list.
     */
    public static List<OPSellingOff> toSellingOffs(SellingOffTO sellingOffTO) {
        if (PatchProxy.isSupport(new Object[]{sellingOffTO}, null, changeQuickRedirect, true, "a43862c263adfccdb2655aaf8dbf50b8", new Class[]{SellingOffTO.class}, List.class)) {
            return (List<OPSellingOff>) PatchProxy.accessDispatch(new Object[]{sellingOffTO}, null, changeQuickRedirect, true, "a43862c263adfccdb2655aaf8dbf50b8", new Class[]{SellingOffTO.class}, List.class);
        } else {
            List<OPSellingOff> sellingOffs = new ArrayList<>();
            // Null is checked for both the transfer object and its list before the loop, but each
            // listed record is passed to toSellingOff without a check.
            if (sellingOffTO != null && sellingOffTO.getToSaveSellingOffList() != null) {
                for (DishSellingOff dishSellingOff : sellingOffTO.getToSaveSellingOffList()) {
                    sellingOffs.add(toSellingOff(dishSellingOff));
                }
            }
            return sellingOffs;
        }
    }

    /**
     * Flattens any number of dish lists into one list in argument order, giving every dish the
     * same status. For example, status 3 with lists [a, b], null and [c] gives a, b, c, each with
     * status 3.
     */
    public static List<OPDish> toDishesWithStatus(int status, List<OrderDish>... dishesList) {
        if (PatchProxy.isSupport(new Object[]{new Integer(status), dishesList}, null, changeQuickRedirect, true, "0a231a57975fe935c83216e260bc3276", new Class[]{int.class, List[].class}, List.class)) {
            return (List<OPDish>) PatchProxy.accessDispatch(new Object[]{new Integer(status), dishesList}, null, changeQuickRedirect, true, "0a231a57975fe935c83216e260bc3276", new Class[]{int.class, List[].class}, List.class);
        } else {
            List<OPDish> dishes = new ArrayList<>();
            // dishesList is the varargs array, so a call with no lists gives an empty result.
            for (List<OrderDish> orderDishes : dishesList) {
                // Null and empty lists are skipped, so a missing group of dishes does not stop the
                // others from being converted.
                if (orderDishes != null && orderDishes.size() > 0) {
                    for (OrderDish orderDish : orderDishes) {
                        dishes.add(toDishWithStatus(status, orderDish));
                    }
                }
            }
            return dishes;
        }
    }
}
