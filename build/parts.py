# Maps a source path (relative to src/main/java) to its part: the list in build/excludes/ it is kept under.
import re
W = 'com/sankuai/erp/waiter/'
RULES = [
 ('tables', [W+x+'/' for x in 'table order ordernew action'.split()] + ['com/sankuai/erp/'+x+'/' for x in 'domain business permission'.split()]),
 ('dishes', [W+x+'/' for x in 'dish menus campaign'.split()] + ['core/']),
 ('checkout', [W+x+'/' for x in 'checkoutnew pay vippay vip scan zxingfragmentlib'.split()] + ['com/sankuai/erp/campaign/', 'com/sankuai/erp/checkout/', 'com/sankuai/sjst/', 'sankuai/erp/actions/pay/', 'sankuai/erp/actions/views/', 'sankuai/erp/actions/NullChecks']),
 ('messages-printing', [W+'scanorder/', W+'printer/', 'com/sankuai/erp/printlib/', 'com/landicorp/', 'com/sankuai/message/']),
 ('login-sdks', ['com/meituan/epassport/', 'com/meituan/android/yoda/', 'com/meituan/android/mtnb/']),
 ('startup', [W, 'com/sankuai/erp/', 'sankuai/erp/actions/']),
 ('other-sdks', ['com/meituan/', 'meituan/', 'com/dianping/', 'com/vivo/', 'com/sankuai/common/', 'mt/', 'lombok/', 'com/sankuai/']),
]
ORDER = ['startup', 'tables', 'dishes', 'checkout', 'messages-printing', 'login-sdks', 'other-sdks']
def part_of(rel):
    for name, prefixes in RULES:
        if any(rel.startswith(p) for p in prefixes):
            return name
    return 'other'
