J = $(shell find src stubs -name '*.java')
iMimic.jar: $J
	javac -encoding UTF-8 -d out $J
	jar cf $@ -C out cyrenia -C src/main/resources plugin.yml
test: iMimic.jar
	java -Dfile.encoding=UTF-8 -cp out org.bukkit.Server <src/test/mimic.in | diff - src/test/mimic.out
