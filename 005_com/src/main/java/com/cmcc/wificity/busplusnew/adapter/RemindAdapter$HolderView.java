package com.cmcc.wificity.busplusnew.adapter;
